/*
 * Shows gallery images in a RecyclerView, each decoded at half the device width with its own
 * aspect ratio, and opens the detail screen on a tap. Holders share the adapter's gallery list and
 * one listener object. That listener starts the hosting fragment's postponed enter transition
 * once, when the image at GalleryActivity.currentPosition finishes loading or fails. A tap stores
 * the position in GalleryActivity's static fields and replaces the gallery container with
 * GalleryDetailFragment, sharing the tapped image under its GRID_IMG transition name.
 */
package music.nd.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;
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
import music.nd.databinding.ItemGalleryGridBinding;
import music.nd.fragment.GalleryDetailFragment;
import music.nd.models.Gallery;
import music.nd.util.CommonUtil;

public class GalleryGridItemAdapter extends RecyclerView.Adapter<GalleryGridItemAdapter.ImageViewHolder> {

    /**
     * Shared by reference with each holder, and each holder indexes into it by adapter position.
     */
    private ArrayList<Gallery> listGallery;
    private final RequestManager requestManager;
    private final ViewHolderListener viewHolderListener;
    /**
     * Device width in pixels, read once at construction and used for every decode size.
     */
    private final int deviceWidth;
    private ItemGalleryGridBinding binding;


    public GalleryGridItemAdapter(ArrayList<Gallery> listGallery, Fragment fragment)
    {
        this.listGallery = listGallery;
        this.requestManager = Glide.with(fragment);
        this.viewHolderListener = new ViewHolderListenerImpl(fragment);
        // The fragment's context must be an Activity for this cast to succeed.
        this.deviceWidth = CommonUtil.getDeviceWidth((Activity) fragment.getContext());
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView adds the row itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.item_gallery_grid, parent, false);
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
         * One flag per adapter that is never reset, so this listener starts the postponed
         * transition at most once.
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
            // Only the image at the shared currentPosition can release the transition; other rows
            // that finish first are ignored.
            if (GalleryActivity.currentPosition != position)
                return;

            // getAndSet returns the old value, so the first qualifying call sets the flag and
            // carries on, and later calls return.
            if (enterTransitionStarted.getAndSet(true))
                return;

            fragment.startPostponedEnterTransition();
        }

        @Override
        public void onItemClicked(View view, int position) {
            // Stores the tapped position in the static field that onLoadCompleted compares
            // against.
            GalleryActivity.currentPosition = position;
            GalleryActivity.justTabChanged = false;
            ((TransitionSet) fragment.getExitTransition()).excludeTarget(view, true);
            // The click listener sits on imgGallery itself, and findViewById on a view returns
            // that view when its own id matches.
            ImageView transitioningView = view.findViewById(R.id.imgGallery);
            ((FragmentActivity) view.getContext()).getSupportFragmentManager().beginTransaction()
                                                  .setReorderingAllowed(true)
                                                  .addSharedElement(transitioningView, transitioningView.getTransitionName())
                                                  .replace(R.id.fragment_gallery_container, GalleryDetailFragment.newInstance(1), "GalleryDetailFragment")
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
        private final ItemGalleryGridBinding binding;
        private final int deviceWidth;

        public ImageViewHolder(View itemView, RequestManager requestManager, ViewHolderListener viewHolderListener, ArrayList<Gallery> listGallery, ItemGalleryGridBinding binding, int deviceWidth)
        {
            super(itemView);
            this.requestManager = requestManager;
            this.viewHolderListener = viewHolderListener;
            this.listGallery = listGallery;
            this.binding = binding;
            // Only the image, not the whole row, reacts to taps, so onClick receives that image
            // view.
            itemView.findViewById(R.id.imgGallery).setOnClickListener(this);
            this.deviceWidth = deviceWidth;
        }

        void onBind() {
            // Read once at bind and captured by the load listener below, so completion is reported
            // for the position this image was bound for.
            int position = getBindingAdapterPosition();
            Gallery item = listGallery.get(position);
            // The decode size keeps the item's aspect ratio at half the device width. With width
            // 1080 and an 800 by 1200 image, that is 540 by 540*1200/800 = 810. Integer division
            // truncates, and a stored width of 0 throws ArithmeticException.
            requestManager.load(item.getList_url())
                          .diskCacheStrategy(DiskCacheStrategy.ALL)
                          .override(deviceWidth / 2, ((deviceWidth / 2) * item.getHeight()) / (item.getWidth()))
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
            // Sets the image's constraint ratio from the item's own size, for example "800:1200",
            // so the cell's height fits that shape.
            ConstraintSet set = new ConstraintSet();
            set.clone(binding.layoutContainer);
            set.setDimensionRatio(binding.imgGallery.getId(), String.format("%d:%d", item.getWidth(), item.getHeight()));
            set.applyTo(binding.layoutContainer);

            binding.imgIconZenderenOnly.setVisibility(item.isZenderenOnly() ? View.VISIBLE : View.GONE);
            // The gallery number makes each row's name distinct, and the GRID_IMG prefix keeps
            // these names apart from the list layout's LIST_IMG names.
            binding.imgGallery.setTransitionName("GRID_IMG" + item.getGallery_no());
        }

        @Override
        public void onClick(View view) {
            // The position current at click time goes to the shared listener.
            viewHolderListener.onItemClicked(view, getBindingAdapterPosition());
        }
    }

}
