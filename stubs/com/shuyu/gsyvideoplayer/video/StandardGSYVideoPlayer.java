// Stands in for GSYVideoPlayer's StandardGSYVideoPlayer: plays the URL with Android's MediaPlayer (sound only, no picture) and reports the position every second.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.IOException;

public class StandardGSYVideoPlayer extends FrameLayout {
    protected SeekBar mProgressBar;
    private final TextView titleTextView;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private View thumbImageView;
    private GSYVideoProgressListener progressListener;
    private VideoAllCallBack videoAllCallBack;
    private String url;
    private String title;
    private long seekOnStart;
    private boolean paused;
    private final Runnable reportProgress = new Runnable() {
        @Override
        public void run() {
            MediaPlayer player = getGSYVideoManager().getMediaPlayer();
            if (player != null && player.isPlaying()) {
                report(player.getCurrentPosition(), player.getDuration());
                postDelayed(this, 1000);
            }
        }
    };

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_media_previous);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        titleTextView = new TextView(context);
        addView(titleTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        mProgressBar = new SeekBar(context);
        addView(mProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    /** Shown behind the controls until the video plays. */
    public void setThumbImageView(View view) {
        if (thumbImageView != null) removeView(thumbImageView);
        thumbImageView = view;
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /** This stand-in has no touch gestures on the video, so there is nothing to turn off. */
    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        progressListener = listener;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        videoAllCallBack = callBack;
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.title = title;
        titleTextView.setText(title);
        seekOnStart = 0;
        return true;
    }

    /** In milliseconds, for the next startPlayLogic. */
    public void setSeekOnStart(long seekOnStart) {
        this.seekOnStart = seekOnStart;
    }

    public void startPlayLogic() {
        removeCallbacks(reportProgress);
        paused = false;
        MediaPlayer player = new MediaPlayer();
        getGSYVideoManager().setMediaPlayer(player);
        if (thumbImageView != null) thumbImageView.setVisibility(VISIBLE);
        if (videoAllCallBack != null) videoAllCallBack.onStartPrepared(url, title, this);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (videoAllCallBack != null) videoAllCallBack.onPrepared(url, title, StandardGSYVideoPlayer.this);
                if (seekOnStart > 0) mp.seekTo((int) seekOnStart);
                mp.start();
                if (thumbImageView != null) thumbImageView.setVisibility(GONE);
                post(reportProgress);
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                removeCallbacks(reportProgress);
                report(mp.getDuration(), mp.getDuration());
                if (videoAllCallBack != null) videoAllCallBack.onAutoComplete(url, title, StandardGSYVideoPlayer.this);
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                removeCallbacks(reportProgress);
                if (videoAllCallBack != null) videoAllCallBack.onPlayError(url, title, StandardGSYVideoPlayer.this);
                return true;
            }
        });
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (IOException e) {
            if (videoAllCallBack != null) videoAllCallBack.onPlayError(url, title, this);
        }
    }

    public void onVideoPause() {
        MediaPlayer player = getGSYVideoManager().getMediaPlayer();
        if (player != null && player.isPlaying()) {
            player.pause();
            paused = true;
            removeCallbacks(reportProgress);
        }
    }

    public void onVideoResume() {
        MediaPlayer player = getGSYVideoManager().getMediaPlayer();
        if (player != null && paused) {
            paused = false;
            player.start();
            post(reportProgress);
        }
    }

    private void report(int position, int duration) {
        int percent = duration > 0 ? (int) (position * 100L / duration) : 0;
        mProgressBar.setProgress(percent);
        // Passes 0 as the second value, which GSYVideoPlayer uses for the buffered (secondary)
        // progress, so buffering is never reported here.
        if (progressListener != null) progressListener.onProgress(percent, 0, position, duration);
    }
}
