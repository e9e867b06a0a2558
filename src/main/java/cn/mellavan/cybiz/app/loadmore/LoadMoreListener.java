/*
 * Callback fired by LoadMoreRecyclerView when a downward scroll reaches the last row.
 */
package cn.mellavan.cybiz.app.loadmore;

/**
 * 列表滚到底部时请求下一页
 */
public interface LoadMoreListener {
    void onLoadMore();
}
