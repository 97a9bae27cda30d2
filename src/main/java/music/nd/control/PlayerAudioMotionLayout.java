/*
 * A MotionLayout for the audio player that records, on each down event, which child areas the
 * finger landed on. The same flags are then reused for every later event of that gesture. The
 * gesture is handed to MotionLayout's transition handling only when it began in the main area and
 * outside the play, close, progress, minimize, card-zoom and function areas. A gesture begun
 * elsewhere on the info layout is claimed without effect, and any other gesture is declined. The
 * intercept and dispatch overrides just return the superclass result.
 */
package music.nd.control;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.motion.widget.MotionLayout;

import music.nd.R;

public class PlayerAudioMotionLayout extends MotionLayout {
    /**
     * A scratch rectangle reused for every lookup; each getHitRect call overwrites it, so it is
     * read right after each fill.
     */
    private Rect hitRect = new Rect();
    /**
     * The touch flags hold the result of the last down event and stay in force until the next one.
     */
    private Boolean touchMainTriggerArea = false;
    private Boolean touchPlayButton = false;
    private Boolean touchCloseButton = false;
    private Boolean touchProgressBar = false;
    private Boolean touchMinimizeButton = false;
    private Boolean touchCardZoomButton = false;
    private Boolean touchFunctionLayout = false;
    private Boolean touchInfoLayout = false;

    public PlayerAudioMotionLayout(Context context) {
        super(context);
    }

    public PlayerAudioMotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerAudioMotionLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event){
        boolean onTouchEvent = super.onInterceptTouchEvent(event);
        return onTouchEvent;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean onTouchEvent = super.dispatchTouchEvent(ev);
        return onTouchEvent;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Each view is looked up by id on every down event, and a missing id would make
            // findViewById return null and the call throw, so all eight ids must exist in this
            // layout.
            findViewById(R.id.main_constraint).getHitRect(hitRect);
            touchMainTriggerArea = hitRect.contains((int) event.getX(), (int) event.getY());
            findViewById(R.id.btn_mini_play).getHitRect(hitRect);
            touchPlayButton = hitRect.contains((int) event.getX(), (int) event.getY());
            findViewById(R.id.btn_mini_close).getHitRect(hitRect);
            touchCloseButton = hitRect.contains((int) event.getX(), (int) event.getY());
            findViewById(R.id.progressBarMini).getHitRect(hitRect);
            touchProgressBar = hitRect.contains((int) event.getX(), (int) event.getY());
            findViewById(R.id.btnMinimize).getHitRect(hitRect);
            touchMinimizeButton = hitRect.contains((int) event.getX(), (int) event.getY());
            findViewById(R.id.layoutCardZoom).getHitRect(hitRect);
            touchCardZoomButton = hitRect.contains((int) event.getX(), (int) event.getY());
            findViewById(R.id.layoutFunction).getHitRect(hitRect);
            touchFunctionLayout = hitRect.contains((int) event.getX(), (int) event.getY());
            findViewById(R.id.layoutInfo).getHitRect(hitRect);
            touchInfoLayout = hitRect.contains((int) event.getX(), (int) event.getY());
        }

        // equals is called on the tag, so main_constraint must carry a non-null tag. This branch
        // and the next test the same hit flags and both defer to MotionLayout, so with equal flags
        // the outcome is the same whatever the tag is.
        if (findViewById(R.id.main_constraint).getTag().equals("EXPAND") && touchMainTriggerArea && !touchPlayButton && !touchProgressBar && !touchCloseButton && !touchMinimizeButton && !touchCardZoomButton && !touchFunctionLayout) {
            return super.onTouchEvent(event);
        } else if (touchMainTriggerArea && !touchPlayButton && !touchProgressBar && !touchCloseButton && !touchMinimizeButton && !touchCardZoomButton && !touchFunctionLayout) {
            return super.onTouchEvent(event);
        } else if (touchInfoLayout) {
            return true;
        } else {
            return false;
        }
    }
}
