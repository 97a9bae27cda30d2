/*
 * A ViewPager whose paging can be switched off at run time. When enabled it behaves as usual but
 * swallows IllegalArgumentException from touch handling. When disabled it still feeds touch events
 * to ViewPager, except those whose masked action is 2, and it never reports interception.
 */
package music.nd.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.view.MotionEventCompat;
import androidx.viewpager.widget.ViewPager;

public class GalleryViewPager extends ViewPager {

    /**
     * Starts true in both constructors; only setPagingEnabled changes it.
     */
    private boolean enabled;


    public GalleryViewPager(Context context) {
        super(context);
        enabled = true;
    }

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        enabled = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (enabled) {
            try {
                return super.onInterceptTouchEvent(event);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (MotionEventCompat.getActionMasked(event) != 2) {
            if (super.onInterceptTouchEvent(event)) {
                super.onTouchEvent(event);
            }
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (enabled) {
            try {
                return super.onTouchEvent(event);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                return false;
            }
        }
        // When disabled, action 2 returns false without reaching ViewPager; other actions go to it
        // as usual.
        return (MotionEventCompat.getActionMasked(event) != 2) && super.onTouchEvent(event);
    }

    public void setPagingEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
