// Stands in for MarqueeViewLibrary's SimpleMarqueeView: a ViewAnimator that shows its factory's views in turn, every 3 s while flipping, and reports taps.
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewAnimator;

import com.gongwen.marqueen.util.OnItemClickListener;

public class SimpleMarqueeView extends ViewAnimator {
    private OnItemClickListener<View, Object> onItemClickListener;
    private final Runnable flip = new Runnable() {
        @Override
        public void run() {
            showNext();
            // The interval is fixed here at 3000 ms; the library's view takes it from its flip
            // interval setting.
            postDelayed(this, 3000);
        }
    };

    public SimpleMarqueeView(Context context) {
        super(context);
    }

    public SimpleMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMarqueeFactory(final MarqueeFactory<? extends View, ?> factory) {
        removeAllViews();
        for (int i = 0; i < factory.views.size(); i++) {
            final int position = i;
            View view = factory.views.get(i);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClickListener(v, factory.data.get(position), position);
                    }
                }
            });
            addView(view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<View, Object> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void startFlipping() {
        removeCallbacks(flip);
        postDelayed(flip, 3000);
    }

    public void stopFlipping() {
        removeCallbacks(flip);
    }
}
