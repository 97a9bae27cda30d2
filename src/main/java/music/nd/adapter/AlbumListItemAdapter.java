/*
 * Shows albums and banner entries as rows in a RecyclerView, loading images through a Glide
 * RequestManager tied to the given fragment. Each holder reads its entry from the shared list by
 * bound position, both when binding and when clicked. Album rows show a type, title, artist line,
 * card counts, a preview icon and a more button; banner rows show only a rounded image and the
 * banner text. Albums navigate to the swiper screen, and other entries open WebviewActivity.
 */
package music.nd.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import music.nd.R;
import music.nd.activity.MainActivity;
import music.nd.activity.WebviewActivity;
import music.nd.common.Credentials;
import music.nd.databinding.ItemAlbumListBinding;
import music.nd.fragment.AlbumListFragment;
import music.nd.models.Album;
import music.nd.util.CommonUtil;
import music.nd.util.ZenderenUtil;

public class AlbumListItemAdapter extends RecyclerView.Adapter<AlbumListItemAdapter.ImageViewHolder> {

    ArrayList<Album> listAlbum;
    Context context;
    private final RequestManager requestManager;
    private Fragment fragment;

    public AlbumListItemAdapter(final Context context, final ArrayList<Album> listAlbum, final Fragment fragment) {
        this.context = context;
        this.listAlbum = listAlbum;
        this.requestManager = Glide.with(fragment);

        // The fragment is kept so it can be passed to each holder, whose more button calls back
        // into it.
        this.fragment = fragment;
    }

    @NotNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // The field only holds the binding inflated most recently; each holder keeps its own
        // reference, so earlier cells are unaffected.
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.item_album_list, parent, false);

        return new ImageViewHolder(
                binding.getRoot(), requestManager, listAlbum, binding, fragment);
    }

    private ItemAlbumListBinding binding;

    @Override
    public void onBindViewHolder(@NotNull ImageViewHolder holder, int position) {
        holder.onBind();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows.
        return (null != listAlbum ? listAlbum.size() : 0);
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {

        private final RequestManager requestManager;
        private final ArrayList<Album> listAlbum;
        private final ItemAlbumListBinding binding;

        private final Context context;

        ImageViewHolder(
                final View itemView, final RequestManager requestManager,
                final ArrayList<Album> listAlbum, final ItemAlbumListBinding binding, Fragment fragment) {
            super(itemView);

            this.requestManager = requestManager;
            this.listAlbum = listAlbum;
            this.binding = binding;
            this.context = this.itemView.getContext();

            // The position is read at click time, and NO_POSITION, as while an item is being
            // removed, makes the tap do nothing.
            binding.layoutContainer.setOnClickListener(__ -> {
                int currentPosition = getBindingAdapterPosition();
                if (currentPosition != RecyclerView.NO_POSITION) {
                    Album album = listAlbum.get(currentPosition);

                    if (album.getIs_album()) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("album_no", album.getAlbum_no());
                        // Only a positive stored card number is passed on, and anything else
                        // becomes 0: 12 stays 12 and 0 stays 0.
                        bundle.putInt("card_no", album.getPlay_status_card_no() > 0 ? album.getPlay_status_card_no() : 0);
                        MainActivity.navController.navigate(R.id.swiperFragment, bundle);
                    } else {
                        Intent intent = new Intent(context, WebviewActivity.class);
                        intent.putExtra("title", album.getBanner_text());
                        intent.putExtra("show_header", false);

                        if("external".equals(album.getTarget_type())) {
                            intent.putExtra("url", album.getTarget_url());
                        }else{
                            // Non-external targets build a detail URL from the API base, the app
                            // parameters and a parameter named after the type; for example, type
                            // "event" with target_no 3 ends in "&event_no=3".
                            intent.putExtra("url", Credentials.API_URL + "customer/"+album.getTarget_type()+"/detail?app="+Credentials.getApp()+"&os="+Credentials.getOS()+"&version="+Credentials.getVersionName()+"&lang="+Credentials.getLocaleCode()+"&"+album.getTarget_type()+"_no="+album.getTarget_no());
                        }
                        context.startActivity(intent);
                    }
                }
            });

            // The more button casts the fragment to AlbumListFragment, so this adapter must be
            // created with one; it passes the album and its current position to the bottom sheet.
            binding.imgMore.setOnClickListener(view -> {
                int currentPosition = getBindingAdapterPosition();
                if (currentPosition != RecyclerView.NO_POSITION) {
                    ((AlbumListFragment)fragment).showBottomSheetAlbumDialog(context, listAlbum.get(currentPosition), currentPosition);
                }
            });
        }

        void onBind() {
            final Album album = listAlbum.get(getBindingAdapterPosition());
            // Only the first row gets a top padding of 30 through CommonUtil.dpToPx; the others
            // get 0, which also clears padding left over from recycling.
            binding.layoutContainer.setPadding( 0, (int)CommonUtil.dpToPx(context, getBindingAdapterPosition() == 0 ? 30 : 0), 0, 0);

            if(album.getIs_album()) {
                requestManager
                        .load(album.getImg_front_url())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.placeholder_card)
                        .into(binding.imgAlbum);

                binding.textAlbumType.setText(album.getAlbum_type_text().toUpperCase(Locale.ROOT));
                binding.textAlbumTitle.setText(album.getAlbum_title());

                final String artistName = album.getArtist_name();
                // A non-empty release date adds a gray slash and the first ten characters of the
                // date after the artist, so such a date must have at least ten characters; an
                // empty date shows only the artist.
                final String textInfo = !album.getRelease_date().equals("") ? artistName + " <font color=\"#C4C4C4\">/</font> " + album.getRelease_date().substring(0, 10) : artistName;
                binding.textArtist.setText(Html.fromHtml(textInfo));
                binding.textArtist.setVisibility(View.VISIBLE);

                if (album.getSale_type().equals("F"))
                    binding.imgIconPreview.setVisibility(View.VISIBLE);
                else
                    binding.imgIconPreview.setVisibility(View.GONE);

                ZenderenUtil.showCardTypeCnt(context, binding.layoutCardCnt, album.getList_cardtype(), 13.5f);

                // "nemocard" albums get a gray border of 1 and corners of 10; other albums are
                // reset to no border, because recycled views keep the previous styling.
                if(album.getAlbum_type().equals("nemocard")) {
                    binding.imgAlbum.setBorderColor(ContextCompat.getColor(context, R.color.gray231));
                    binding.imgAlbum.setCornerRadius(CommonUtil.dpToPx(context, 10));
                    binding.imgAlbum.setBorderWidth(CommonUtil.dpToPx(context, 1));
                }else{
                    binding.imgAlbum.setBorderColor(ContextCompat.getColor(context, R.color.transparent));
                    binding.imgAlbum.setCornerRadius(0);
                    binding.imgAlbum.setBorderWidth(0f);
                }
            }else{
                // Banner entries get corners rounded by 10 through Glide's transform instead of
                // through the image view's own border settings.
                requestManager
                        .load(album.getImg_front_url())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new RoundedCorners((int)CommonUtil.dpToPx(context, 10)))
                        .placeholder(R.drawable.placeholder_card)
                        .into(binding.imgAlbum);

                // Each literal backslash-n pair in the banner text becomes the system line
                // separator, so "A\nB" written with a real backslash shows on two lines.
                binding.textAlbumTitle.setText(album.getBanner_text().replace("\\n", Objects.requireNonNull(System.getProperty("line.separator"))));
                binding.imgIconPreview.setVisibility(View.GONE);
                binding.imgAlbum.setBorderColor(ContextCompat.getColor(context, R.color.transparent));
                binding.imgAlbum.setCornerRadius(0);
                binding.imgAlbum.setBorderWidth(0f);
            }

            // The type, artist, card counts and more button show only for albums, which also hides
            // them on cells recycled from album rows.
            binding.textAlbumType.setVisibility(album.getIs_album() ? View.VISIBLE : View.GONE);
            binding.textArtist.setVisibility(album.getIs_album() ? View.VISIBLE : View.GONE);
            binding.layoutCardCnt.setVisibility(album.getIs_album() ? View.VISIBLE : View.GONE);
            binding.imgMore.setVisibility(album.getIs_album() ? View.VISIBLE : View.GONE);
        }
    }
}
