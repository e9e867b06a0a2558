/*
 * SPJHToolsListActivity implements this and reads list.get(position).
 */
package cn.mellavan.common.util;

/**
 * 列表行点击回调
 */
public interface RecyclerItemClickImp {
    void RecyclerItemOnClick(int position);
}
