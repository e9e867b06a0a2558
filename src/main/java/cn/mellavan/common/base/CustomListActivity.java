/*
 * List page base built on the goods_list_activity layout. initList shows the layout, sets the
 * title, makes the back button finish the page and attaches the adapter to a vertical
 * RecyclerView. It also keeps the list and failure views for showList. initList has to run first,
 * because showList uses the views it stores.
 */
package cn.mellavan.common.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.mellavan.scbiz.app.ui.R;

/**
 * 列表页基类：goods_list_activity 的标题、返回与列表；无数据时以失败页代替空列表
 */
public class CustomListActivity extends CustomActivity {

    private RecyclerView recyclerView;
    private View failure;

    /** 显示布局，设好标题、返回和列表 */
    protected void initList(CharSequence title, RecyclerView.Adapter<?> adapter) {
        setContentView(R.layout.goods_list_activity);
        ((TextView) findViewById(R.id.title_text)).setText(title);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.goods_list_rv);
        failure = findViewById(R.id.common_layout_failure);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /** 有数据显示列表，无数据显示失败页 */
    protected void showList(boolean empty) {
        // Exactly one of the two views is visible; empty set to true shows the failure page.
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        failure.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
