/*
 * A vertical LinearLayoutManager that runs every scroll request, instant or smooth, as an animated
 * CenterSmoothScroller scroll. Its layout pass swallows index errors.
 */
package music.nd.control;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CenterLayoutManager extends LinearLayoutManager {

    /**
     * Kept because scrollToPosition receives no RecyclerView argument, yet it needs a context to
     * build the scroller.
     */
    RecyclerView recyclerView;

    public CenterLayoutManager(Context context, RecyclerView recyclerView) {
        super(context);
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // The two scroll methods differ only in the value handed to CenterSmoothScroller: 200f
        // here, 25f in scrollToPosition.
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext(), 200f);
        smoothScroller.computeScrollVectorForPosition(position);
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    @Override
    public void scrollToPosition(int position) {
        // Unlike the base class, this animates instead of jumping, so the target position is
        // reached only after the scroll has run.
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext(), 25f);
        smoothScroller.computeScrollVectorForPosition(position);
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // An IndexOutOfBoundsException from the base layout is caught and dropped, so that pass
        // ends without throwing.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
        }
    }

}
