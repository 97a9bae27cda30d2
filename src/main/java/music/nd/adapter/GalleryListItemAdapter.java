/*
 * Shows gallery images full width in a RecyclerView list and opens the detail screen on a tap.
 * Holders share the adapter's gallery list and a single listener. That listener starts the hosting
 * fragment's postponed enter transition the first time the image at
 * GalleryActivity.currentPosition finishes loading or fails. A tap stores the position in
 * GalleryActivity's static fields and replaces the gallery container with GalleryDetailFragment
 * built with 0, sharing the tapped image under its LIST_IMG transition name.
 */
package music.nd.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import music.nd.R;
import music.nd.activity.GalleryActivity;
import music.nd.databinding.ItemGalleryListBinding;
import music.nd.fragment.GalleryDetailFragment;
import music.nd.models.Gallery;
import music.nd.util.CommonUtil;

public class GalleryListItemAdapter extends RecyclerView.Adapter<GalleryListItemAdapter.ImageViewHolder> {

    /**
     * Package-visible and shared by reference with every holder, and each holder indexes into it
     * by adapter position.
     */
    ArrayList<Gallery> listGallery;
    private final RequestManager requestManager;
    private final ViewHolderListener viewHolderListener;
    private ItemGalleryListBinding binding;

    /**
     * Device width in pixels, read once; every image is decoded at this width.
     */
    private final int deviceWidth;

    public GalleryListItemAdapter(ArrayList<Gallery> listGallery, Fragment fragment)
    {
        this.listGallery = listGallery;
        this.requestManager = Glide.with(fragment);
        this.viewHolderListener = new ViewHolderListenerImpl(fragment);
        // The cast requires the fragment's context to be an Activity.
        deviceWidth = CommonUtil.getDeviceWidth((Activity) fragment.getContext());
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The row is not attached here; RecyclerView adds it itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.item_gallery_list, parent, false);
        return new ImageViewHolder(binding.getRoot(), requestManager, viewHolderListener, listGallery, binding, deviceWidth);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position)
    {
        holder.onBind();
    }

    @Override
    public int getItemCount()
    {
        return listGallery != null ? listGallery.size() : 0;
    }

    private static class ViewHolderListenerImpl implements ViewHolderListener {
        /**
         * Shared by all holders of this adapter and never reset, so this listener starts the
         * postponed transition at most once.
         */
        private AtomicBoolean enterTransitionStarted;
        private Fragment fragment;

        ViewHolderListenerImpl(Fragment fragment)
        {
            this.fragment = fragment;
            this.enterTransitionStarted = new AtomicBoolean();
        }

        @Override
        public void onLoadCompleted(ImageView view, int position) {
            // When rows other than the one at currentPosition finish loading, they do not release
            // the transition.
            if (GalleryActivity.currentPosition != position)
                return;

            // The first call that gets here flips the flag; any later call sees true and returns.
            if (enterTransitionStarted.getAndSet(true))
                return;

            fragment.startPostponedEnterTransition();
        }

        @Override
        public void onItemClicked(View view, int position) {
            // Records the tapped row in the static field that onLoadCompleted compares against,
            // and clears justTabChanged.
            GalleryActivity.currentPosition = position;
            GalleryActivity.justTabChanged = false;
            ((TransitionSet) fragment.getExitTransition()).excludeTarget(view, true);
            // view is the tapped imgGallery itself, and findViewById returns a view whose own id
            // matches.
            ImageView transitioningView = view.findViewById(R.id.imgGallery);
            ((FragmentActivity) view.getContext()).getSupportFragmentManager().beginTransaction()
                                                  .setReorderingAllowed(true)
                                                  .addSharedElement(transitioningView, transitioningView.getTransitionName())
                                                  .replace(R.id.fragment_gallery_container, GalleryDetailFragment.newInstance(0), "GalleryDetailFragment")
                                                  .addToBackStack(null)
                                                  .commit();
        }
    }

    private interface ViewHolderListener {
        void onLoadCompleted(ImageView view, int position);

        void onItemClicked(View view, int position);
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final RequestManager requestManager;
        private final ViewHolderListener viewHolderListener;
        private final ArrayList<Gallery> listGallery;
        private final ItemGalleryListBinding binding;
        private final int deviceWidth;

        ImageViewHolder(View itemView, RequestManager requestManager, ViewHolderListener viewHolderListener, ArrayList<Gallery> listGallery, ItemGalleryListBinding binding, int deviceWidth)
        {
            super(itemView);
            this.requestManager = requestManager;
            this.viewHolderListener = viewHolderListener;
            this.listGallery = listGallery;
            this.binding = binding;
            // Taps are only caught on the image, so onClick receives the image view.
            itemView.findViewById(R.id.imgGallery).setOnClickListener(this);
            this.deviceWidth = deviceWidth;
        }

        void onBind() {
            // Captured by the listener below, so completion is reported for the position this bind
            // was for.
            int position = getBindingAdapterPosition();
            Gallery item = listGallery.get(position);
            // Decoded at full device width, with the height scaled by the item's aspect ratio. A
            // device width of 1080 and an 800 by 1200 image give 1200*1080/800 = 1620. The
            // multiplication happens before the integer division, and a width of 0 throws
            // ArithmeticException.
            requestManager.load(item.getList_url())
                          .diskCacheStrategy(DiskCacheStrategy.ALL)
                          .override(deviceWidth, item.getHeight() * deviceWidth / item.getWidth())
                          .listener(new RequestListener<Drawable>() {
                              @Override
                              public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                  viewHolderListener.onLoadCompleted(binding.imgGallery, position);
                                  return false;
                              }

                              @Override
                              public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                  viewHolderListener.onLoadCompleted(binding.imgGallery, position);
                                  return false;
                              }
                          }).into(binding.imgGallery);

            binding.imgIconZenderenOnly.setVisibility(item.isZenderenOnly() ? View.VISIBLE : View.GONE);
            // The gallery number keeps names distinct per row, and the LIST_IMG prefix separates
            // them from the grid's GRID_IMG names.
            binding.imgGallery.setTransitionName("LIST_IMG" + item.getGallery_no());
        }

        @Override
        public void onClick(View view) {
            // The position is read at click time and passed to the shared listener.
            viewHolderListener.onItemClicked(view, getBindingAdapterPosition());
        }
    }

}
