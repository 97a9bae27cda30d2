/*
 * Shows albums and banner entries as grid cells in a RecyclerView, loading each cover through a
 * Glide RequestManager tied to the given fragment. The adapter inflates a binding for each cell
 * and hands the shared album list to each holder. The holder reads its entry by bound position,
 * both when binding and when clicked. A click on an album navigates to the swiper screen through
 * MainActivity's NavController; a click on any other entry opens WebviewActivity with a URL chosen
 * by the entry's target type.
 */
package music.nd.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

import music.nd.R;
import music.nd.activity.MainActivity;
import music.nd.activity.WebviewActivity;
import music.nd.common.Credentials;
import music.nd.databinding.ItemAlbumGridBinding;
import music.nd.models.Album;
import music.nd.util.CommonUtil;

public class AlbumGridItemAdapter extends RecyclerView.Adapter<AlbumGridItemAdapter.ImageViewHolder> {

    ArrayList<Album> listAlbum;
    Context context;
    private final RequestManager requestManager;

    public AlbumGridItemAdapter(final Context context, final ArrayList<Album> listAlbum, final Fragment fragment) {
        this.context = context;
        this.listAlbum = listAlbum;
        this.requestManager = Glide.with(fragment);
    }

    @NotNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // The field only holds the binding inflated most recently; each holder keeps its own
        // reference, so later inflations don't affect existing cells.
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.item_album_grid, parent, false);
        return new ImageViewHolder(
                binding.getRoot(), requestManager, listAlbum, binding);
    }

    private ItemAlbumGridBinding binding;

    @Override
    public void onBindViewHolder(@NotNull ImageViewHolder holder, int position) {
        holder.onBind();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the grid shows no cells instead of failing.
        return (null != listAlbum ? listAlbum.size() : 0);
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {

        private final RequestManager requestManager;
        private final ArrayList<Album> listAlbum;
        private final ItemAlbumGridBinding binding;

        private final Context context;

        ImageViewHolder(
                final View itemView, final RequestManager requestManager,
                final ArrayList<Album> listAlbum, final ItemAlbumGridBinding binding) {
            super(itemView);

            this.requestManager = requestManager;
            this.listAlbum = listAlbum;
            this.binding = binding;
            this.context = this.itemView.getContext();

            // The position is read at click time rather than captured at bind, so the right album
            // is used after items move; NO_POSITION, as while an item is being removed, makes the
            // click do nothing.
            binding.layoutContainer.setOnClickListener(__ -> {
                int currentPosition = getBindingAdapterPosition();
                if (currentPosition != RecyclerView.NO_POSITION) {
                    Album album = listAlbum.get(currentPosition);

                    if (album.getIs_album()) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("album_no", album.getAlbum_no());
                        // Only a positive stored card number is passed on, and zero or a negative
                        // value becomes 0: 7 stays 7 and -1 gives 0.
                        bundle.putInt("card_no", album.getPlay_status_card_no() > 0 ? album.getPlay_status_card_no() : 0);
                        MainActivity.navController.navigate(R.id.swiperFragment, bundle);
                    } else {
                        // Entries that aren't albums open a web page without a header, titled by
                        // their banner text.
                        Intent intent = new Intent(context, WebviewActivity.class);
                        intent.putExtra("title", album.getBanner_text());
                        intent.putExtra("show_header", false);

                        // "external" targets open their stored URL unchanged. Any other target
                        // type builds a detail URL from that type. For example, type "notice" with
                        // target_no 5 gives ".../customer/notice/detail?...&notice_no=5".
                        if("external".equals(album.getTarget_type())) {
                            intent.putExtra("url", album.getTarget_url());
                        }else{
                            intent.putExtra("url", Credentials.API_URL + "customer/"+album.getTarget_type()+"/detail?app="+Credentials.getApp()+"&os="+Credentials.getOS()+"&version="+Credentials.getVersionName()+"&lang="+Credentials.getLocaleCode()+"&"+album.getTarget_type()+"_no="+album.getTarget_no());
                        }
                        context.startActivity(intent);
                    }
                }
            });
        }

        void onBind() {
            final Album album = listAlbum.get(getBindingAdapterPosition());
            // Padding is set on every bind because recycled cells keep whatever padding the
            // previous entry left.
            binding.layoutContainer.setPadding( 0, 0, 0, 0);

            // Album entries of type "smini" get side padding of 12 and no corner rounding; every
            // other entry gets 1 on each side and corners rounded by 20, with all values passed
            // through CommonUtil.dpToPx.
            if(album.getIs_album() && album.getAlbum_type().equals("smini")) {
                binding.imgAlbum.setPadding( (int)CommonUtil.dpToPx(context, 12), 0, (int)CommonUtil.dpToPx(context, 12), 0);
                // DiskCacheStrategy.ALL keeps both the original and the transformed image on disk,
                // and the placeholder shows until the load completes.
                requestManager
                        .load(album.getImg_front_url())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.placeholder_card)
                        .into(binding.imgAlbum);
            }else{
                binding.imgAlbum.setPadding( (int)CommonUtil.dpToPx(context, 1), (int)CommonUtil.dpToPx(context, 1), (int)CommonUtil.dpToPx(context, 1), (int)CommonUtil.dpToPx(context, 1));
                requestManager
                        .load(album.getImg_front_url())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new RoundedCorners((int)CommonUtil.dpToPx(context, 20)))
                        .placeholder(R.drawable.placeholder_card)
                        .into(binding.imgAlbum);
            }
        }
    }
}
