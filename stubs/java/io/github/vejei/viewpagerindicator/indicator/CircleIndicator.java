// Stand-in for the view-pager indicator library (not served here): one dot per page, the current one drawn larger
// (SCALE) or in the accent colour.
package io.github.vejei.viewpagerindicator.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class CircleIndicator extends View {
    public enum AnimationMode { NONE, SCALE }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int itemCount;
    private int current;
    private AnimationMode animationMode = AnimationMode.NONE;

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWithViewPager2(ViewPager2 viewPager, boolean infinite) {
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                current = itemCount == 0 ? 0 : position % itemCount;
                invalidate();
            }
        });
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
        invalidate();
    }

    public void setAnimationMode(AnimationMode animationMode) {
        this.animationMode = animationMode;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (Math.max(itemCount, 1) * 16 * d), widthMeasureSpec),
                resolveSize((int) (12 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float d = getResources().getDisplayMetrics().density;
        float start = (getWidth() - itemCount * 16 * d) / 2 + 8 * d;
        for (int i = 0; i < itemCount; i++) {
            boolean selected = i == current;
            paint.setColor(selected ? 0xFF222222 : 0xFFBBBBBB);
            // SCALE only draws the selected dot larger on the next redraw, with no transition
            // between pages, unlike the library, which animates the change.
            float r = (selected && animationMode == AnimationMode.SCALE ? 4.5f : 3f) * d;
            canvas.drawCircle(start + i * 16 * d, getHeight() / 2f, r, paint);
        }
    }
}
