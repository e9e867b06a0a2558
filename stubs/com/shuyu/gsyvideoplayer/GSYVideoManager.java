// Stands in for GSYVideoPlayer's GSYVideoManager: holds the one Android MediaPlayer that plays the current video.
package com.shuyu.gsyvideoplayer;

import android.media.MediaPlayer;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private MediaPlayer mediaPlayer;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /** Releases the playing video, if any, and makes the given player current. */
    public void setMediaPlayer(MediaPlayer mediaPlayer) {
        releaseAllVideos();
        this.mediaPlayer = mediaPlayer;
    }

    public long getCurrentPosition() {
        return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
    }

    public static void releaseAllVideos() {
        if (INSTANCE.mediaPlayer != null) {
            INSTANCE.mediaPlayer.release();
            INSTANCE.mediaPlayer = null;
        }
    }
}
