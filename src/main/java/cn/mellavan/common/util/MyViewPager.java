/*
 * ViewPager that skips its touch handling while pagingEnabled is false, so swipes neither
 * intercept child touches nor move pages.
 */
package cn.mellavan.common.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可关闭滑动翻页的 ViewPager（关闭后只能 setCurrentItem 翻页）
 */
public class MyViewPager extends ViewPager {

    /**
     * Paging starts enabled.
     */
    private boolean pagingEnabled = true;

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With paging off, && short-circuits: super is never called and the event stays with the
        // children.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onTouchEvent(ev);
    }
}
