/*
 * Lists the member's albums as cards showing a thumbnail, title, artist, issue number and
 * registration date, and opens the swiper screen for an album when its row is tapped. Each holder
 * keeps a reference to the shared album list. It reads its own entry at the current adapter
 * position both when binding and when handling a tap, so the list must not change without the
 * matching notify call.
 */
package music.nd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import music.nd.R;
import music.nd.activity.MainActivity;
import music.nd.databinding.ItemMemberalbumBinding;
import music.nd.fragment.MyAlbumFragmentDirections;
import music.nd.models.Album;
import music.nd.util.CommonUtil;

public class MemberAlbumAdapter extends RecyclerView.Adapter<MemberAlbumAdapter.CustomViewHolder> {
    private ItemMemberalbumBinding binding;

    private ArrayList<Album> listAlbum;
    private Context context;

    /**
     * Keeps the list by reference; getItemCount treats a null list as empty.
     */
    public MemberAlbumAdapter(ArrayList<Album> listAlbum) {
        this.listAlbum = listAlbum;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();

        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_memberalbum, parent, false);
        return new CustomViewHolder(binding.getRoot(), context, listAlbum, binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, int position) {
        holder.onBind();
    }

    @Override
    public int getItemCount() {
        return (listAlbum != null) ? listAlbum.size() : 0;
    }

    static class CustomViewHolder extends RecyclerView.ViewHolder {
        private ArrayList<Album> listAlbum;
        private ItemMemberalbumBinding binding;
        private Context context;

        public CustomViewHolder(View itemView, Context context, ArrayList<Album> listAlbum, ItemMemberalbumBinding binding) {
            super(itemView);

            this.context = context;
            this.listAlbum = listAlbum;
            this.binding = binding;

            // Navigation goes through the static controller on MainActivity, using an action
            // defined from MyAlbumFragment. It passes the album number, with 0 as the second
            // argument.
            binding.layoutAlbum.setOnClickListener(view -> {
                int position = getBindingAdapterPosition();
                if(position != RecyclerView.NO_POSITION) {
                    Album item = listAlbum.get(position);

                    MainActivity.navController.navigate(
                            MyAlbumFragmentDirections.actionMyAlbumFragmentToSwiperFragment(item.getAlbum_no(), 0));
                }
            });
        }

        void onBind() {
            final int position = getBindingAdapterPosition();

            Album item = listAlbum.get(position);

            // The image is kept in Glide's disk cache but never in its memory cache. The corner
            // radius is 5 dp for nemocard albums and 1 dp for all others, converted to pixels and
            // truncated to int. The album type must not be null, since equals is called on it.
            Glide.with(context).load(item.getThumb_img())
                    .apply(RequestOptions.fitCenterTransform())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.placeholder_card)
                    .transform(new RoundedCorners((int) CommonUtil.dpToPx(context, item.getAlbum_type().equals("nemocard") ? 5.0f : 1.0f)))
                    .into(binding.imgAlbum);

            // Both branches set border color, radius and width because holders are reused between
            // albums, so a non-nemocard row must clear what a nemocard row set. Nemocard gets an 8
            // dp radius and a 1 dp gray border; other types get none.
            if(item.getAlbum_type().equals("nemocard")) {
                binding.imgAlbum.setBorderColor(ContextCompat.getColor(context, R.color.gray231));
                binding.imgAlbum.setCornerRadius(CommonUtil.dpToPx(context, 8.0f));
                binding.imgAlbum.setBorderWidth(CommonUtil.dpToPx(context, 1.0f));
            } else {
                binding.imgAlbum.setBorderColor(ContextCompat.getColor(context, R.color.transparent));
                binding.imgAlbum.setCornerRadius(0.0f);
                binding.imgAlbum.setBorderWidth(0.0f);
            }
            binding.imgAlbum.setBorderColor(ContextCompat.getColor(context, item.getAlbum_type().equals("nemocard") ? R.color.gray231 : R.color.transparent));
            binding.textAlbumTitle.setText(item.getAlbum_title());

            binding.textAlbumTitle.setText(item.getAlbum_title());
            binding.textArtist.setText(item.getArtist_name());
            // Labels come from string resources and are joined as label, space, colon, space,
            // value, so an issue number of 3 reads as the label followed by " : 3".
            binding.textIssueNumber.setText(context.getResources().getString(R.string.myalbum_issue) + " : " + item.getIssue_number());
            binding.textRegisterDate.setText(context.getResources().getString(R.string.myalbum_registerdate) + " : " + item.getRegister_date());
        }
    }
}
