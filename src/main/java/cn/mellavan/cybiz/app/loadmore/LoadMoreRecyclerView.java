/*
 * Adds paging to a RecyclerView. setAdapter wraps the given adapter so one footer row follows the
 * data, and a scroll listener calls LoadMoreListener when the user scrolls down onto that row. A
 * shared state field (complete, loading, end, error) stops repeat requests while loading and is
 * copied to the footer whenever one exists. After onLoadMore the caller must report back with
 * loadMoreComplete, loadMoreEnd or loadMoreError; otherwise state stays LOADING and no further
 * page is requested.
 */
package cn.mellavan.cybiz.app.loadmore;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * 带“加载更多”尾行的 RecyclerView：向下滚到最后一行时回调 LoadMoreListener
 */
public class LoadMoreRecyclerView extends RecyclerView {

    /**
     * Integer.MIN_VALUE keeps the footer type away from the small view types adapters usually
     * return.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE;

    private LoadMoreListener loadMoreListener;
    private LoadMoreFooter.OnClickReloadListener onClickReloadListener;
    private LoadMoreFooter footer;
    private int state = LoadMoreFooter.STATE_COMPLETE;
    private boolean canLoadMore = true;

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Requires a LinearLayoutManager or a subclass such as GridLayoutManager; any
                // other manager throws ClassCastException here.
                int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
                // getAdapter() returns the wrapper, so the last position is the footer; e.g. 20
                // data rows give 21 items and the check passes once position 20 shows. dy > 0
                // skips upward scrolls and layout passes. Only LOADING blocks here; STATE_END does
                // not, so stopping paging needs setCanloadMore(false).
                if (dy > 0 && canLoadMore && state != LoadMoreFooter.STATE_LOADING
                        && last == getAdapter().getItemCount() - 1 && loadMoreListener != null) {
                    // LOADING is set before the callback so further scrolling during the request
                    // cannot start a second one.
                    setState(LoadMoreFooter.STATE_LOADING);
                    loadMoreListener.onLoadMore();
                }
            }
        });
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setOnClickReloadListener(LoadMoreFooter.OnClickReloadListener onClickReloadListener) {
        this.onClickReloadListener = onClickReloadListener;
    }

    /**
     * Turning paging back on resets the footer to its idle text; turning it off leaves the current
     * state and text untouched.
     */
    public void setCanloadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        if (canLoadMore) {
            setState(LoadMoreFooter.STATE_COMPLETE);
        }
    }

    public void loadMoreComplete() {
        setState(LoadMoreFooter.STATE_COMPLETE);
    }

    public void loadMoreEnd() {
        setState(LoadMoreFooter.STATE_END);
    }

    public void loadMoreError() {
        setState(LoadMoreFooter.STATE_ERROR);
    }

    private void setState(int state) {
        this.state = state;
        // footer is null until the wrapper creates it; a state set earlier is applied then in
        // onCreateViewHolder.
        if (footer != null) {
            footer.setState(state);
        }
    }

    /** 给出的适配器外面包一层，末尾加尾行 */
    @Override
    public void setAdapter(final Adapter adapter) {
        // The anonymous wrapper becomes the real adapter; the one passed in is only delegated to.
        super.setAdapter(new Adapter<ViewHolder>() {
            {
                // Only onChanged is forwarded, so the inner adapter must use notifyDataSetChanged;
                // range notifications such as notifyItemInserted hit the observer's empty defaults
                // and do not reach the list.
                adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            public int getItemCount() {
                // One extra slot for the footer, so an empty inner adapter still shows it.
                return adapter.getItemCount() + 1;
            }

            @Override
            public int getItemViewType(int position) {
                // The position equal to the inner count is the footer slot; with 5 items, position
                // 5.
                return position == adapter.getItemCount() ? TYPE_FOOTER : adapter.getItemViewType(position);
            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                if (viewType != TYPE_FOOTER) {
                    return adapter.onCreateViewHolder(parent, viewType);
                }
                footer = new LoadMoreFooter(getContext(), new LoadMoreFooter.OnClickReloadListener() {
                    @Override
                    public void onClickReload() {
                        setState(LoadMoreFooter.STATE_LOADING);
                        onClickReloadListener.onClickReload();
                    }
                });
                // Brings a newly created footer in line with any state set before it existed,
                // since each footer holder replaces the field.
                footer.setState(state);
                return new ViewHolder(footer) {
                };
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                // The footer is skipped because its text comes from setState, not from binding.
                if (position < adapter.getItemCount()) {
                    adapter.onBindViewHolder(holder, position);
                }
            }
        });
    }
}
