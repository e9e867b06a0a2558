/*
 * Feeds a ViewPager pages from a caller-built list of views, adding a page's view to the container
 * when the pager asks for it and removing it when the pager discards that page.
 */
package cn.mellavan.bright_kitchen.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 以一组现成的 View 作为 ViewPager 的页面
 */
public class VpAdapter extends PagerAdapter {
    private ArrayList<View> views;

    public VpAdapter(ArrayList<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so an identity check is enough
        // to match a page to its view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
