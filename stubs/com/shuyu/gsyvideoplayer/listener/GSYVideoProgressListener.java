// Stands in for GSYVideoPlayer's GSYVideoProgressListener: told the play position while a video plays.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    /** progress in percent, positions in milliseconds. */
    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
