package com.qualevan.viguard.customview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.qualevan.viguard.utils.CommonUtils;

/**
 * Playback seekbar counted in seconds from the start of the file, with an info line above it
 * that shows the clock time while the user drags. setProgress goes straight to the SeekBar, so
 * the listener hears programmatic changes with fromUser false.
 */
public class VideoSeekBarView extends LinearLayout {

    private final SeekBar mSeekBar;
    private final TextView mInfo;
    /**
     * Clock time at progress 0, in epoch milliseconds; it stays 0 until setStartTimeVideo is
     * called.
     */
    private long mStartTimeVideo;

    public VideoSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mInfo = new TextView(context);
        mInfo.setTextColor(Color.WHITE);
        mInfo.setGravity(Gravity.CENTER_HORIZONTAL);
        // INVISIBLE rather than GONE keeps the line's height, so the bar does not jump when the
        // info shows.
        mInfo.setVisibility(View.INVISIBLE);
        mSeekBar = new SeekBar(context);
        addView(mInfo, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mSeekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * One step per second, so a ten-minute file takes 600.
     */
    public void setMax(int seconds) {
        mSeekBar.setMax(seconds);
    }

    public void setStartTimeVideo(long epochMillis) {
        mStartTimeVideo = epochMillis;
    }

    public void setProgress(int seconds) {
        mSeekBar.setProgress(seconds);
    }

    public int getProgress() {
        return mSeekBar.getProgress();
    }

    public void setSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        mSeekBar.setOnSeekBarChangeListener(listener);
    }

    /**
     * The text is replaced by the clock time of the file start plus progress seconds, for example
     * a file starting at 15:00:00 with progress 90 shows 15:01:30.
     */
    public void setInfoText(String text, int progress) {
        // 1000L makes the product a long; in int, anything past 2147483 seconds, about 24.8 days,
        // would overflow.
        mInfo.setText(CommonUtils.convertMilisecondToTimeString(mStartTimeVideo + progress * 1000L));
    }

    public void showHideInfo(boolean show) {
        mInfo.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }
}
