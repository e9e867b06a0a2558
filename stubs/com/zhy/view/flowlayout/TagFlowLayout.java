// Stands in for flowlayout-lib's TagFlowLayout: a FlowLayout of the adapter's tags; a tap selects or deselects a tag (shown as the view's selected state) and reports the selection.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    private final Set<Integer> selected = new HashSet<>();
    private int maxSelectCount = -1;
    private OnSelectListener onSelectListener;

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T> void setAdapter(TagAdapter<T> adapter) {
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.getView(this, i, adapter.getItem(i));
            // The library also passes taps to a tag click listener; here a tap only toggles.
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(position);
                }
            });
            addView(tag);
        }
    }

    /** -1 allows any number; 1 makes a tap move the single selection. */
    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    private void toggle(int position) {
        if (selected.contains(position)) {
            selected.remove(position);
        } else if (maxSelectCount == 1) {
            selected.clear();
            selected.add(position);
        } else if (maxSelectCount < 0 || selected.size() < maxSelectCount) {
            selected.add(position);
        } else {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            // The library wraps each tag in a TagView and marks it checked; this stub marks the
            // tag view itself selected.
            getChildAt(i).setSelected(selected.contains(i));
        }
        if (onSelectListener != null) {
            onSelectListener.onSelected(new HashSet<>(selected));
        }
    }
}
