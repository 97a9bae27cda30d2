/*
 * Shows the gallery overview as either a vertical list or a two-column staggered grid over the
 * same activity-scoped gallery list, with pagerPosition choosing which one is visible (0 list, 1
 * grid). The toggle icons switch the mode at runtime and set GalleryActivity.justTabChanged. After
 * layout, the recycler for the active mode scrolls once to the shared
 * GalleryActivity.currentPosition. The exit shared-element callback maps that position's image, so
 * moving to and from the detail pager lands on the same item. The enter transition is postponed on
 * each view creation, and the status bar is made transparent.
 */
package music.nd.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.SharedElementCallback;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.TransitionInflater;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import music.nd.R;
import music.nd.activity.GalleryActivity;
import music.nd.adapter.GalleryGridItemAdapter;
import music.nd.adapter.GalleryListItemAdapter;
import music.nd.control.GridSpacingItemDecoration;
import music.nd.control.RecyclerViewTouch;
import music.nd.databinding.FragmentGalleryListInsideBinding;
import music.nd.models.Gallery;
import music.nd.util.CommonUtil;
import music.nd.viewmodels.AlbumViewModel;

public class GalleryListInsideFragment extends Fragment {
    private FragmentGalleryListInsideBinding binding;
    private Activity activity;
    private int pagerPosition;
    /**
     * The same instance is attached to whichever recycler is hidden and removed from the shown
     * one; removal only works because the identical object is passed each time.
     */
    RecyclerView.OnItemTouchListener disable = new RecyclerViewTouch();

    public GalleryListInsideFragment() {
        // Required empty public constructor
    }

    @NonNull
    public static Fragment newInstance(int position) {
        Bundle b = new Bundle();
        b.putInt("position", position);
        GalleryListInsideFragment f = new GalleryListInsideFragment();
        f.setArguments(b);
        return f;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate, not onCreateView, so a mode chosen with the toggles is kept when only
        // the view is re-created.
        pagerPosition = getArguments().getInt("position");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list is read once and assumed loaded; both adapters share this same list object.
        AlbumViewModel albumViewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(AlbumViewModel.class);
        ArrayList<Gallery> listGallery = albumViewModel.getGalleryList().getValue();
        binding = FragmentGalleryListInsideBinding.inflate(inflater, container, false);

        // Runs before the adapters are set because it only touches visibility, icons and touch
        // listeners.
        setLayoutType();

        // listview model
        GalleryListItemAdapter listAdapter = new GalleryListItemAdapter(listGallery, this);
        // Both recyclers are built each time, including the hidden one, so switching modes needs
        // no rebuild.
        binding.recyclerListView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        binding.recyclerListView.setAdapter(listAdapter);

        // gridview model
        GalleryGridItemAdapter gridAdapter = new GalleryGridItemAdapter(listGallery, this);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With two spans, this gap strategy lets the grid move items between columns to close gaps
        // left by items of different heights.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        binding.recyclerGridView.setLayoutManager(staggeredGridLayoutManager);
        binding.recyclerGridView.setItemAnimator(new DefaultItemAnimator());
        // Spacing is 6dp converted to pixels for the device, with the span count kept at 2 to
        // match the layout manager.
        binding.recyclerGridView.addItemDecoration(new GridSpacingItemDecoration(2, (int) CommonUtil.dpToPx(activity, (float) 6.0), true));
        binding.recyclerGridView.setAdapter(gridAdapter);

        prepareTransitions();
        postponeEnterTransition();

        // Setting justTabChanged makes the pending layout listeners skip their scroll, so a manual
        // switch doesn't jump to currentPosition.
        binding.imgGalleryListView.setOnClickListener(v -> {
            pagerPosition = 0;
            GalleryActivity.justTabChanged = true;
            setLayoutType();
        });

        binding.imgGalleryGridView.setOnClickListener(v -> {
            pagerPosition = 1;
            GalleryActivity.justTabChanged = true;
            setLayoutType();
        });

        binding.imgBackToolbar.setOnClickListener(v -> activity.onBackPressed());

        return binding.getRoot();
    }

    private void setLayoutType() {
        // Removing before adding keeps the listener attached to the hidden recycler exactly once,
        // even when the same mode is applied repeatedly; values other than 0 and 1 change nothing.
        switch (pagerPosition) {
            case 0:
                binding.recyclerListView.setVisibility(View.VISIBLE);
                binding.recyclerGridView.setVisibility(View.GONE);

                binding.imgGalleryListView.setImageResource(R.drawable.tab_icon_listview_gallery_on);
                binding.imgGalleryGridView.setImageResource(R.drawable.tab_icon_staggeredgridview_off);

                binding.recyclerGridView.removeOnItemTouchListener(disable);
                binding.recyclerGridView.addOnItemTouchListener(disable);
                binding.recyclerListView.removeOnItemTouchListener(disable);
                break;
            case 1:
                binding.recyclerListView.setVisibility(View.GONE);
                binding.recyclerGridView.setVisibility(View.VISIBLE);

                binding.imgGalleryListView.setImageResource(R.drawable.tab_icon_listview_gallery_off);
                binding.imgGalleryGridView.setImageResource(R.drawable.tab_icon_staggeredgridview_on);

                binding.recyclerListView.removeOnItemTouchListener(disable);
                binding.recyclerListView.addOnItemTouchListener(disable);
                binding.recyclerGridView.removeOnItemTouchListener(disable);
                break;

        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listeners must be registered before the first layout pass so they see it.
        scrollToPosition();

        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Undoes the black status bar that the detail screen sets.
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);

    }

    /**
     * Each listener acts only while its recycler is the active mode and no tab switch has
     * happened, then removes itself so the scroll runs once; the inactive mode's listener stays
     * registered. Returning in list mode at currentPosition 20 with only rows 0 to 9 laid out,
     * findViewByPosition returns null and a scroll to 20 is posted.
     */
    private void scrollToPosition() {
        binding.recyclerListView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                if (pagerPosition != 0 || GalleryActivity.justTabChanged) {
                    return;
                }
                binding.recyclerListView.removeOnLayoutChangeListener(this);
                RecyclerView.LayoutManager layoutManager = binding.recyclerListView.getLayoutManager();
                View viewAtPosition = layoutManager.findViewByPosition(GalleryActivity.currentPosition);
                // Scroll to position if the view for the current position is null (not currently part of
                // layout manager children), or it's not completely visible.
                if (viewAtPosition == null || layoutManager.isViewPartiallyVisible(viewAtPosition, false, true)) {
                    // Posting defers the scroll until after the current layout pass instead of
                    // starting it inside the layout callback.
                    binding.recyclerListView.post(() -> layoutManager.scrollToPosition(GalleryActivity.currentPosition));
                }
            }
        });

        binding.recyclerGridView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                if (pagerPosition != 1 || GalleryActivity.justTabChanged) {
                    return;
                }
                // Grid mode follows the same once-only rule as the list listener above, keyed on
                // pagerPosition 1.
                binding.recyclerGridView.removeOnLayoutChangeListener(this);
                RecyclerView.LayoutManager layoutManager = binding.recyclerGridView.getLayoutManager();
                View viewAtPosition = layoutManager.findViewByPosition(GalleryActivity.currentPosition);
                if (viewAtPosition == null || layoutManager.isViewPartiallyVisible(viewAtPosition, false, true)) {
                    binding.recyclerGridView.post(() -> layoutManager.scrollToPosition(GalleryActivity.currentPosition));
                }
            }
        });
    }

    private void prepareTransitions() {
        // The inflated exit transition applies to the views that are not shared.
        setExitTransition(TransitionInflater.from(getContext()).inflateTransition(R.transition.grid_exit_transition));

        setExitSharedElementCallback(new SharedElementCallback() {
            @Override
            public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                // Locate the ViewHolder for the current position in the visible list or grid.
                RecyclerView.ViewHolder selectedViewHolder;
                // pagerPosition picks the visible recycler; a null holder means the position is
                // not laid out, and then no shared element is mapped.
                if (pagerPosition == 0) {
                    selectedViewHolder = binding.recyclerListView.findViewHolderForAdapterPosition(GalleryActivity.currentPosition);
                } else {
                    selectedViewHolder = binding.recyclerGridView.findViewHolderForAdapterPosition(GalleryActivity.currentPosition);
                }

                if (selectedViewHolder == null) {
                    return;
                }
                // Maps the first transition name to imgGallery, the counterpart of the image view
                // the detail pager maps on enter.
                sharedElements.put(names.get(0), selectedViewHolder.itemView.findViewById(R.id.imgGallery));
            }
        });
    }

}
