/*
 * DeleteDataTools calls this after the server confirms a delete.
 */
package cn.mellavan.common.util;

/**
 * 列表行删除成功回调
 */
public interface RecyclerItemDelImp {
    void RecyclerItemOnDel(int position);
}
