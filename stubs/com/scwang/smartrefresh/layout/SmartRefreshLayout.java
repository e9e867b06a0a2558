// Stands in for SmartRefreshLayout: hosts one child; pulling it down past the header height refreshes, pulling it up past the footer height at its end loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private float headerHeight = 100;
    private float footerHeight = 60;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean refreshing;
    private boolean loading;
    private float downY;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** In dp. */
    public SmartRefreshLayout setHeaderHeight(float heightDp) {
        headerHeight = heightDp;
        return this;
    }

    /** In dp. */
    public SmartRefreshLayout setFooterHeight(float heightDp) {
        footerHeight = heightDp;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    /** Takes over a vertical drag that the child cannot scroll any further. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        }
        float dy = ev.getY() - downY;
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                && !getChildAt(0).canScrollVertically(dy > 0 ? -1 : 1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Nothing is drawn and the child never follows the finger; the action is chosen only when
        // the finger lifts, whereas the library moves the content and shows its header or footer
        // during the drag.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dyDp = (ev.getY() - downY) / getResources().getDisplayMetrics().density;
            if (dyDp >= headerHeight && !refreshing && onRefreshListener != null) {
                refreshing = true;
                onRefreshListener.onRefresh(this);
            } else if (-dyDp >= footerHeight && !loading && onLoadMoreListener != null) {
                loading = true;
                onLoadMoreListener.onLoadMore(this);
            }
        }
        return true;
    }
}
