package music.nd.control;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Scrolls until the target item's centre meets the RecyclerView's centre. speed is milliseconds
 * per inch, so a larger value scrolls more slowly (LinearSmoothScroller's own default is 25).
 */
public class CenterSmoothScroller extends LinearSmoothScroller {
    private final float speed;

    public CenterSmoothScroller(Context context, float speed) {
        super(context);
        this.speed = speed;
    }

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return speed / displayMetrics.densityDpi;
    }
}
