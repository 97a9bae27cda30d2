/*
 * A MotionLayout for the video player that runs every touch event through a GestureDetector. The
 * detector's onDown callback records which child areas the down landed on. Those flags then
 * decide, for the rest of the gesture, whether onTouchEvent hands the event to MotionLayout's
 * transition handling or declines it. A tap on the play, close or progress controls is reported as
 * unconsumed. Only onDown and onSingleTapUp affect the outcome; the other gesture callbacks are
 * empty or return false.
 */
package music.nd.control;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.view.GestureDetectorCompat;

import music.nd.R;

public class PlayerVideoMotionLayout extends MotionLayout
        implements GestureDetector.OnGestureListener {
    private Rect hitRect = new Rect();
    /**
     * Created in every constructor with this layout as its listener, so it is set before any touch
     * arrives.
     */
    private GestureDetectorCompat mDetector;
    /**
     * Set only in onDown and reused by all later events of the same gesture.
     */
    private Boolean touchMainTriggerArea = false;
    private Boolean touchPlayerControl = false;
    private Boolean touchPlayButton = false;
    private Boolean touchCloseButton = false;
    private Boolean touchProgressBar = false;
    private Boolean touchInfoLayout = false;


    public PlayerVideoMotionLayout(Context context) {
        super(context);
        mDetector = new GestureDetectorCompat(context, this);
    }

    public PlayerVideoMotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDetector = new GestureDetectorCompat(context, this);
    }

    public PlayerVideoMotionLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mDetector = new GestureDetectorCompat(context, this);
    }

    @Override
    public boolean onInterceptTouchEvent (MotionEvent event){
        boolean onTouchEvent = super.onInterceptTouchEvent(event);
        return onTouchEvent;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean onTouchEvent = super.dispatchTouchEvent(ev);
        return onTouchEvent;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){
        // The detector returns onDown's result for a down event and onSingleTapUp's result for a
        // tap release. onScroll and onFling return false, so moves and flings fall through to the
        // else branches.
        if(mDetector.onTouchEvent(event)){
            // A detector-consumed event on the play button, close button or progress bar is still
            // reported as unconsumed (false).
            if (touchPlayButton) {
                //플레이버튼이 눌림
                Log.d("TAG_JYPxZENDEREN", "플레이 버튼이 눌림");
                return false;
            } else if (touchCloseButton) {
                //닫기 버튼이 눌림
                Log.d("TAG_JYPxZENDEREN", "닫기 버튼이 눌림");
                return false;
            } else if (touchProgressBar) {
                //프로그레스바 눌림
                Log.d("TAG_JYPxZENDEREN", "프로그레스바 눌림");
                return false;
            } else {
                return true;
            }
        } else if (!touchMainTriggerArea || touchPlayerControl || touchInfoLayout || touchPlayButton || touchCloseButton || touchProgressBar) {
            return false;
        } else {
            return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        // GestureDetector calls onDown for down events, so this branch refreshes the flags once
        // per gesture. The six lookups must all find their views, or the call throws.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            findViewById(R.id.main_constraint).getHitRect(hitRect);
            touchMainTriggerArea = hitRect.contains((int) motionEvent.getX(), (int) motionEvent.getY());
            findViewById(R.id.layoutPlayerControl).getHitRect(hitRect);
            touchPlayerControl = hitRect.contains((int) motionEvent.getX(), (int) motionEvent.getY());
            findViewById(R.id.layoutInfo).getHitRect(hitRect);
            touchInfoLayout = hitRect.contains((int) motionEvent.getX(), (int) motionEvent.getY());
            findViewById(R.id.btn_mini_play).getHitRect(hitRect);
            touchPlayButton = hitRect.contains((int) motionEvent.getX(), (int) motionEvent.getY());
            findViewById(R.id.btn_mini_close).getHitRect(hitRect);
            touchCloseButton = hitRect.contains((int) motionEvent.getX(), (int) motionEvent.getY());
            findViewById(R.id.layoutProgressBarMini).getHitRect(hitRect);
            touchProgressBar = hitRect.contains((int) motionEvent.getX(), (int) motionEvent.getY());
        } else {
            return true;
        }

        if (touchMainTriggerArea && !touchPlayerControl && !touchInfoLayout && !touchPlayButton && !touchCloseButton && !touchProgressBar) {
            // Passes the down straight to MotionLayout; its result becomes the detector's result
            // for the down.
            return super.onTouchEvent(motionEvent);
        } else {
            return false;
        }
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        // A tap outside the free main area returns true, so onTouchEvent treats the release as
        // consumed unless it landed on play, close or progress. A tap inside the free area returns
        // false, and the release then goes to MotionLayout.
        if (touchMainTriggerArea && !touchPlayerControl && !touchInfoLayout && !touchPlayButton && !touchCloseButton && !touchProgressBar) {
            Log.d("TAG_JYPxZENDEREN", "화면 펼쳤을 때, 영상 영역 싱글탭");
            return false;
        } else {
            return true;
        }
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }
}
