// Stands in for MarqueeViewLibrary's MarqueeFactory: turns each data item into the view the marquee flips through.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeFactory<T extends View, E> {
    List<E> data = new ArrayList<>();
    List<T> views = new ArrayList<>();

    public MarqueeFactory(Context context) {
    }

    protected abstract T generateMarqueeItemView(E data);

    public void setData(List<E> data) {
        this.data = data;
        views = new ArrayList<>();
        for (E item : data) {
            views.add(generateMarqueeItemView(item));
        }
    }
}
