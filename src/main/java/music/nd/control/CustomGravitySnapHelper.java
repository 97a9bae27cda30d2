/*
 * Limits each fling to a one-item move. The target is the item next to the currently snapped view,
 * picked by the sign of the fling velocity and clamped to the adapter range.
 */
package music.nd.control;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;

public class CustomGravitySnapHelper extends GravitySnapHelper {

    public CustomGravitySnapHelper(int gravity) {
        super(gravity);
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        View currentView = findSnapView(layoutManager);
        if (currentView == null)
            return RecyclerView.NO_POSITION;
        // Example: with item 4 snapped, velocityX -300 gives 3, while zero or positive velocity
        // gives 5.
        int currentPosition = layoutManager.getPosition(currentView);
        int direction = 0;
        if (layoutManager.canScrollHorizontally()) {
            direction = velocityX < 0 ? currentPosition - 1 : currentPosition + 1;
        }
        // This check runs after the horizontal one, so a manager that scrolls both ways uses
        // velocityY.
        if (layoutManager.canScrollVertically()) {
            direction = velocityY < 0 ? currentPosition - 1 : currentPosition + 1;
        }
        // At item 0 a backward fling yields -1, which is clamped to 0.
        return Math.min(layoutManager.getItemCount() - 1, Math.max(direction, 0));
    }
}
