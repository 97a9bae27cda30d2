// Stand-in for ImageBadgeView (not served here): an image with a counter badge in its top-right corner.
package ru.nikartm.support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ImageBadgeView extends AppCompatImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showCounter;
    private int badgeValue;

    public ImageBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageBadgeView setShowCounter(boolean showCounter) {
        this.showCounter = showCounter;
        invalidate();
        return this;
    }

    public ImageBadgeView setBadgeValue(int badgeValue) {
        this.badgeValue = badgeValue;
        invalidate();
        return this;
    }

    public int getBadgeValue() {
        return badgeValue;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!showCounter || badgeValue <= 0) return;
        float d = getResources().getDisplayMetrics().density;
        float r = 8 * d;
        paint.setColor(0xFFE53935);
        canvas.drawCircle(getWidth() - r, r, r, paint);
        paint.setColor(0xFFFFFFFF);
        paint.setTextSize(10 * d);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(badgeValue > 99 ? "99+" : String.valueOf(badgeValue), getWidth() - r, r + 3.5f * d, paint);
    }
}
