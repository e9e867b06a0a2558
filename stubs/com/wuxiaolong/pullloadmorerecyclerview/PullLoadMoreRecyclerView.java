// Stands in for PullLoadMoreRecyclerView: a SwipeRefreshLayout around a RecyclerView; pulling down refreshes, scrolling to the end loads more.
package com.wuxiaolong.pullloadmorerecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Unlike the library, where the view is a LinearLayout holding a SwipeRefreshLayout, this stub is
 * the SwipeRefreshLayout.
 */
public class PullLoadMoreRecyclerView extends SwipeRefreshLayout {
    private final RecyclerView recyclerView;
    private PullLoadMoreListener pullLoadMoreListener;
    private boolean loadingMore;

    public interface PullLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }

    public PullLoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public PullLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (pullLoadMoreListener != null) {
                    pullLoadMoreListener.onRefresh();
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (dy > 0 && !loadingMore && !isRefreshing() && !rv.canScrollVertically(1)
                        && pullLoadMoreListener != null) {
                    // No loading footer is shown here, unlike the library.
                    loadingMore = true;
                    pullLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    public void setLinearLayout() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setOnPullLoadMoreListener(PullLoadMoreListener listener) {
        pullLoadMoreListener = listener;
    }

    /** Ends a refresh or a load-more. */
    public void setPullLoadMoreCompleted() {
        setRefreshing(false);
        loadingMore = false;
    }
}
