// Stands in for the youth Banner library's Banner: a ViewPager that shows its images through the ImageLoader and pages on a timer.
package com.youth.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends ViewPager directly, unlike the library's Banner, which is a FrameLayout that holds its
 * ViewPager.
 */
public class Banner extends ViewPager {
    private ImageLoader imageLoader;
    private List<?> images = new ArrayList<>();
    private boolean autoPlay = true;
    private int delayTime = 2000;
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1) {
                // From the last image this goes back to position 0, paging back across every page,
                // unlike the library, which loops seamlessly.
                setCurrentItem((getCurrentItem() + 1) % images.size());
            }
            postDelayed(this, delayTime);
        }
    };

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** This stand-in draws no indicator, so the style and the indicator place change nothing. */
    public Banner setBannerStyle(int bannerStyle) {
        return this;
    }

    public Banner setIndicatorGravity(int type) {
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        this.images = imageUrls;
        return this;
    }

    public Banner setBannerAnimation(Class<? extends PageTransformer> transformer) {
        try {
            setPageTransformer(true, transformer.newInstance());
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        this.autoPlay = isAutoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    /** Builds one page per image; called after the setters. */
    public Banner start() {
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageLoader.displayImage(getContext(), images.get(position), imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        if (autoPlay) {
            startAutoPlay();
        }
        return this;
    }

    public void startAutoPlay() {
        removeCallbacks(nextPage);
        postDelayed(nextPage, delayTime);
    }

    public void stopAutoPlay() {
        removeCallbacks(nextPage);
    }
}
