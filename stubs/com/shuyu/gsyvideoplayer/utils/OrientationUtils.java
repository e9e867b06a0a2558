// Stands in for GSYVideoPlayer's OrientationUtils: turns the screen between portrait and landscape on the fullscreen button (no sensor here).
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {
    private final Activity activity;
    private int screenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
        this.activity = activity;
    }

    public void resolveByClick() {
        screenType = isClickLand() ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        activity.setRequestedOrientation(screenType);
    }

    /** True after a click turned the screen to landscape. */
    public boolean isClickLand() {
        return screenType == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    public int getScreenType() {
        return screenType;
    }

    /** No orientation sensor is listened to, so there is nothing to release. */
    public void releaseListener() {
    }
}
