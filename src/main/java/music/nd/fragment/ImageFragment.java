package music.nd.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import music.nd.databinding.FragmentImageBinding;
import music.nd.models.Gallery;

/**
 * One page of the gallery detail pager: a single gallery image. The image view carries the same
 * transition name as the list or grid thumbnail ("LIST_IMG" or "GRID_IMG" plus the gallery number),
 * and the parent's postponed enter transition starts once the image has loaded.
 */
public class ImageFragment extends Fragment {
    private FragmentImageBinding binding;
    private String viewtype;
    private Gallery gallery;
    private boolean loading;

    public ImageFragment() {
        // Required empty public constructor
    }

    /**
     * viewtype is "LIST", "GRID" or null (when the pager is not reached from a gallery list).
     */
    public static ImageFragment newInstance(String viewtype, Gallery gallery) {
        Bundle bundle = new Bundle();
        bundle.putString("viewtype", viewtype);
        bundle.putParcelable("gallery", gallery);
        ImageFragment fragment = new ImageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentImageBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewtype = getArguments().getString("viewtype");
        gallery = getArguments().getParcelable("gallery");

        if (viewtype != null) {
            binding.image.setTransitionName(viewtype + "_IMG" + gallery.getGallery_no());
        }
        binding.progressLoading.setVisibility(loading ? View.VISIBLE : View.GONE);

        Glide.with(this)
                .load(gallery.getOrigin_url())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // A failure also releases the transition, so a broken image cannot leave
                        // the screen waiting.
                        getParentFragment().startPostponedEnterTransition();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        getParentFragment().startPostponedEnterTransition();
                        return false;
                    }
                })
                .into(binding.image);
    }

    /**
     * Shows or hides the progress over the image while it is being saved. The adapter may call
     * this before the page has a view; the state is then applied when the view is created.
     */
    public void setLoadingView(boolean loading) {
        this.loading = loading;
        if (binding != null) {
            binding.progressLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
