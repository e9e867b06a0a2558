/*
 * Zooms its picture around the pinch focus by passing touches to a ScaleGestureDetector and
 * multiplying a kept matrix by each scale step. Switching to matrix scaling on the first pinch
 * copies the matrix the previous scale type produced, so the picture doesn't jump.
 */
package cn.mellavan.bright_kitchen.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView whose picture zooms with a two-finger pinch.
 */
public class PinchImageView extends ImageView {
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector detector;

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // The first pinch starts from the fitted picture.
                if (getScaleType() != ScaleType.MATRIX) {
                    matrix.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                // Scaling compounds: steps of 1.1 then 1.2 leave the picture at 1.32 times its
                // fitted size, centred on each step's focus point.
                matrix.postScale(d.getScaleFactor(), d.getScaleFactor(), d.getFocusX(), d.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        // The detector always sees the event; while a pinch is in progress the event is consumed,
        // otherwise ImageView's own handling decides.
        return detector.isInProgress() || super.onTouchEvent(event);
    }
}
