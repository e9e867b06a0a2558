/*
 * Draws a ring-shaped progress indicator as a full-circle track with an arc on top whose sweep
 * follows the stored progress. setCurrentProgress stores the value and invalidates, and onDraw
 * rebuilds the bounds from the current size on every pass.
 */
package cn.mellavan.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度条，进度 0~100
 */
public class CirCleProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;

    public CirCleProgressBar(Context context) {
        this(context, null);
    }

    public CirCleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // A 4 dp stroke in pixels, e.g. 8 px at density 2.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setCurrentProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = paint.getStrokeWidth() / 2;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        paint.setColor(0xFFE0E0E0);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(0xFF38AFFF);
        // Starts at the top (-90 degrees) and sweeps clockwise; progress 25 gives 90 degrees.
        // Values are not clamped to 0..100.
        canvas.drawArc(oval, -90, 360 * progress / 100, false, paint);
    }
}
