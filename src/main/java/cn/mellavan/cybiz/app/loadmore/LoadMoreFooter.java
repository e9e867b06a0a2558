/*
 * Text row appended after the list by LoadMoreRecyclerView. setState picks its message by indexing
 * TEXTS with a state constant, and a tap calls the reload listener only while the state is
 * STATE_ERROR.
 */
package cn.mellavan.cybiz.app.loadmore;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * LoadMoreRecyclerView 末尾的提示行；加载失败时点击重新加载
 */
public class LoadMoreFooter extends TextView {

    static final int STATE_COMPLETE = 0;
    static final int STATE_LOADING = 1;
    static final int STATE_END = 2;
    static final int STATE_ERROR = 3;
    /**
     * Indexed by the STATE_ constants, so their values 0 to 3 must keep this order; any other
     * value makes setState throw ArrayIndexOutOfBoundsException.
     */
    private static final String[] TEXTS = {"上拉加载更多", "正在加载...", "没有更多数据了", "加载失败，点击重试"};

    private int state;

    LoadMoreFooter(Context context, final OnClickReloadListener listener) {
        super(context);
        setGravity(Gravity.CENTER);
        // Raw pixels, not scaled by screen density.
        setPadding(0, 30, 0, 30);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps in any other state are ignored, so the footer cannot start a reload while
                // loading or after the end.
                if (state == STATE_ERROR) {
                    listener.onClickReload();
                }
            }
        });
    }

    void setState(int state) {
        this.state = state;
        setText(TEXTS[state]);
    }

    public interface OnClickReloadListener {
        void onClickReload();
    }
}
