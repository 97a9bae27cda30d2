/*
 * Lists hidden albums in a RecyclerView and lets the user open one or unhide it. Each holder reads
 * its album from the shared list by bound position. Tapping the row navigates to the swiper
 * screen, while tapping the hide button asks MemberViewModel to change the album's display
 * setting. When that request succeeds, the album is removed from the list, the hidden-album count
 * is decremented, the adapter is notified and a flag is set on the AppDataManager singleton. The
 * holder is an inner class so that this callback can reach the adapter's notify methods.
 */
package music.nd.adapter;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Locale;

import music.nd.R;
import music.nd.activity.MainActivity;
import music.nd.common.AppDataManager;
import music.nd.databinding.ItemAlbumHiddenBinding;
import music.nd.fragment.MyAlbumFragmentDirections;
import music.nd.models.Album;
import music.nd.network.ApiResponse;
import music.nd.util.CommonUtil;
import music.nd.util.ZenderenUtil;
import music.nd.viewmodels.AlbumViewModel;
import music.nd.viewmodels.MemberViewModel;

public class AlbumHiddenItemAdapter extends RecyclerView.Adapter<AlbumHiddenItemAdapter.CustomViewHolder> {

    private ArrayList<Album> listAlbum;
    private Context context;
    private final RequestManager requestManager;
    private ItemAlbumHiddenBinding binding;
    private final MemberViewModel memberViewModel;
    private final AlbumViewModel albumViewModel;
    private final Fragment fragment;

    public AlbumHiddenItemAdapter(MemberViewModel memberViewModel, AlbumViewModel albumViewModel, ArrayList<Album> listAlbum, Fragment fragment) {
        this.memberViewModel = memberViewModel;
        this.albumViewModel = albumViewModel;
        this.listAlbum = listAlbum;
        this.requestManager = Glide.with(fragment);
        this.fragment = fragment;
    }

    @NotNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        // The context is taken from the parent view here, so it is only set once the first view
        // holder has been created.
        context = viewGroup.getContext();
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.item_album_hidden, viewGroup, false);
        // The binding field is replaced on each inflation; the new holder keeps its own reference,
        // so older cells keep their own views.
        return new CustomViewHolder(binding.getRoot(), requestManager, listAlbum, binding, memberViewModel, albumViewModel, fragment);
    }

    @Override
    public void onBindViewHolder(@NotNull CustomViewHolder viewholder, int position) {
        viewholder.onBind();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows.
        return (null != listAlbum ? listAlbum.size() : 0);
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {

        private final RequestManager requestManager;
        private final ArrayList<Album> listAlbum;
        private final ItemAlbumHiddenBinding binding;
        private final Context context;

        CustomViewHolder(
                final View itemView, final RequestManager requestManager,
                final ArrayList<Album> listAlbum,
                final ItemAlbumHiddenBinding binding, final MemberViewModel memberViewModel, final AlbumViewModel albumViewModel, final Fragment fragment) {
            super(itemView);

            this.requestManager = requestManager;
            this.listAlbum = listAlbum;
            this.binding = binding;
            this.context = this.itemView.getContext();

            binding.layoutAlbumHidden.setOnClickListener(__ -> {
                final int currentPosition = getBindingAdapterPosition();
                if (currentPosition != RecyclerView.NO_POSITION) {
                    final Album album = listAlbum.get(currentPosition);
                    // Tapping the row opens the album at card 0 through the generated navigation
                    // action.
                    MainActivity.navController.navigate(MyAlbumFragmentDirections.actionMyAlbumFragmentToSwiperFragment(album.getAlbum_no(), 0));
                }
            });

            // The album is captured here and its current position is looked up once the response arrives.
            binding.layoutHideButton.setOnClickListener(view -> {
                final int currentPosition = getBindingAdapterPosition();
                if (currentPosition != RecyclerView.NO_POSITION) {
                    final Album album = listAlbum.get(currentPosition);

                    // The request runs on a new thread and its result is delivered on the main
                    // thread, because the handler edits the list and notifies the adapter.
                    memberViewModel.modifyAlbumDisplay(AppDataManager.getInstance().getMemberPrivate(), album.getAlbum_no(), "Y")
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new DisposableSingleObserver<ApiResponse>() {
                                @Override
                                public void onSuccess(ApiResponse response) {
                                    // An expired session only shows the session popup and returns,
                                    // so neither the message toast nor the removal happens.
                                    if (ZenderenUtil.isExpiredSession(response)) {
                                        ZenderenUtil.popupSessionExpired(context);
                                        return;
                                    }

                                    if (!ZenderenUtil.isSuccessResponse(response)) {
                                        Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                                    } else {
                                        // An index of -1 means the album has already left the
                                        // list, so the count and the views are left unchanged.
                                        final int removedPosition = listAlbum.indexOf(album);
                                        if (removedPosition == -1) {
                                            return;
                                        }
                                        // The list is changed before notifying, so the adapter's
                                        // item count already matches the removal.
                                        listAlbum.remove(removedPosition);
                                        memberViewModel.changeHiddenAlbumCnt("MINUS");
                                        notifyItemRemoved(removedPosition);
                                        // Rows from the removed position onward are rebound, so
                                        // each holder reads the album that is now at its position.
                                        notifyItemRangeChanged(removedPosition, listAlbum.size());
                                        AppDataManager.getInstance().setJustRecoveredHiddenAlbum(true);
                                        CommonUtil.showToast(context, context.getResources().getString(R.string.toast_albumhide_off));
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A failed request only logs the error; the list and the count
                                    // stay unchanged.
                                    e.printStackTrace();
                                    Log.d("TAG_JYPxZENDEREN", "onError : " + e.getMessage());
                                }
                            });
                }
            });
        }

        void onBind() {
            final Album album = listAlbum.get(getBindingAdapterPosition());
            requestManager
                    .load(album.getImg_front_url())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.placeholder_card)
                    .into(binding.imgAlbum);

            // The type label is upper-cased with Locale.ROOT, so the result doesn't depend on the
            // device language.
            binding.textAlbumType.setText(album.getAlbum_type_text().toUpperCase(Locale.ROOT));
            binding.textAlbumTitle.setText(album.getAlbum_title());

            final String artistName = album.getArtist_name();
            // With a non-empty release date, the artist is followed by a gray slash and the first
            // ten characters of the date, so a nineteen-character value keeps only ten. A
            // non-empty date must therefore have at least ten characters. An empty date leaves
            // just the artist name.
            final String textInfo = !album.getRelease_date().equals("") ? artistName + " <font color=\"#C4C4C4\">/</font> " + album.getRelease_date().substring(0, 10) : artistName;
            binding.textArtist.setText(Html.fromHtml(textInfo));
            binding.textArtist.setVisibility(View.VISIBLE);

            // The preview icon shows only when sale_type is "F".
            if (album.getSale_type().equals("F"))
                binding.imgIconPreview.setVisibility(View.VISIBLE);
            else
                binding.imgIconPreview.setVisibility(View.GONE);

            ZenderenUtil.showCardTypeCnt(context, binding.layoutCardCnt, album.getList_cardtype(), 13.5f);

            // "nemocard" albums get a gray border of width 1 and corners of 10; other albums have
            // border and corners reset to zero, because recycled views keep the last album's
            // styling.
            if(album.getAlbum_type().equals("nemocard")) {
                binding.imgAlbum.setBorderColor(ContextCompat.getColor(context, R.color.gray231));
                binding.imgAlbum.setCornerRadius(CommonUtil.dpToPx(context, 10));
                binding.imgAlbum.setBorderWidth(CommonUtil.dpToPx(context, 1));
            }else{
                binding.imgAlbum.setBorderColor(ContextCompat.getColor(context, R.color.transparent));
                binding.imgAlbum.setCornerRadius(0);
                binding.imgAlbum.setBorderWidth(0f);
            }
        }
    }
}
