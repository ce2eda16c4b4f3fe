/*
 * Inflates a media-control layout through data binding and binds itself into it, turning button
 * clicks into calls on an IMediaControllerCallback. Play/pause keeps a playing flag and swaps the
 * button icon to match. The skip buttons ask for the next or previous video. Fast-forward and
 * rewind clicks step through speed levels held in two shared float fields, update the speed label,
 * and report the new level through fastForward. setCallback must run before any click or
 * setIsPlaying, because those call mCallback directly.
 */
package com.qualevan.viguard.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.qualevan.viguard.R;
import com.qualevan.viguard.databinding.CustomViewMediaControllerBinding;

public class MediaControllerView extends FrameLayout {

    /**
     * Rewind halving stops at this level, which the label shows as "- 16x".
     */
    private final static float MIN_REWIND = 1 / 16F;
    private final static int FORWARD_LEVEL_16 = 16;
    private final static int FORWARD_LEVEL_1 = 1;

    private CustomViewMediaControllerBinding mBinding;
    private Drawable mPlayDrawable, mPauseDrawable;
    /**
     * Starts true, so the first play/pause click shows the play icon and pauses.
     */
    private boolean mIsPlaying = true;
    /**
     * Zero means rewind mode is active: a rewind click sets it to 0.
     */
    private float mLevelForward;
    /**
     * Stored as a fraction of normal speed (1, 1/2, 1/4 and so on), not as a multiplier.
     */
    private float mLevelRewind;
    private IMediaControllerCallback mCallback;

    public MediaControllerView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public MediaControllerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MediaControllerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public MediaControllerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated with no parent, then added as this FrameLayout's child.
        mBinding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                R.layout.custom_view_media_controller, null, false);
        addView(mBinding.getRoot());
        mPlayDrawable = context.getResources().getDrawable(R.drawable.ic_play);
        mPauseDrawable = context.getResources().getDrawable(R.drawable.ic_pause);
        // Exposes this view to the layout's binding variable.
        mBinding.setController(this);
    }

    public void onClickSkipPrevious() {
        mCallback.onNextVideo(false);
    }

    public void onClickFastRewind() {
        switchLevelForward(false);
    }

    /**
     * The icon shows the action the next click will take: the play icon while paused.
     */
    public void onClickPlayPause() {
        if (mIsPlaying) {
            mBinding.imbPlayPause.setImageDrawable(mPlayDrawable);
            mIsPlaying = false;
            mCallback.pausePlayBack();
        } else {
            mIsPlaying = true;
            mBinding.imbPlayPause.setImageDrawable(mPauseDrawable);
            mCallback.resumePlayback();
        }
    }

    public void onClickFastForward() {
        switchLevelForward(true);
    }

    public void onClickSkipNext() {
        mCallback.onNextVideo(true);
    }

    /**
     * The fast buttons and the speed label are hidden whatever the argument. Only the skip buttons
     * follow it.
     */
    public void handleVisibleControllerView(boolean visibility) {
        mBinding.imbFastForward.setVisibility(View.GONE);
        mBinding.imbFastRewind.setVisibility(View.GONE);

        mBinding.imbSkipNext.setVisibility(visibility ? View.VISIBLE : View.GONE);
        mBinding.imbSkipPrevious.setVisibility(visibility ? View.VISIBLE : View.GONE);
        mBinding.textSpeed.setVisibility(View.GONE);
    }

    /**
     * Unlike a click, this reports play() rather than resumePlayback() when playing starts.
     */
    public void setIsPlaying(boolean isPlaying) {
        mIsPlaying = isPlaying;
        if (mIsPlaying) {
            mBinding.imbPlayPause.setImageDrawable(mPauseDrawable);
            mCallback.play();
        } else {
            mBinding.imbPlayPause.setImageDrawable(mPlayDrawable);
            mCallback.pausePlayBack();
        }
    }

    public boolean isPlaying() {
        return mIsPlaying;
    }

    public void setCallback(IMediaControllerCallback callback) {
        this.mCallback = callback;
    }

    public void setLevelForward(int levelForward) {
        // Both levels get the same value. With 4, the next forward click gives 8, and the next
        // rewind click resets to 1 because mLevelForward is above 0.
        this.mLevelRewind = this.mLevelForward = levelForward;
    }

    public void resetLevelForward() {
        // The callback is not told about this reset.
        this.mLevelForward = this.mLevelRewind = 1F;
        this.mBinding.textSpeed.setText("1x");
    }

    /**
     * Forward from 1 doubles to 2, 4, 8 and 16, then wraps back to 1. A forward click during slow
     * rewind (mLevelRewind below 1) restarts at 1. The first rewind click after forward sets
     * forward to 0 and rewind to 1 ("- 1x"). Later rewind clicks halve to 1/2, 1/4, 1/8 and 1/16,
     * then wrap to 1.
     */
    private void switchLevelForward(boolean isForward) {
        if (isForward) {
            if (mLevelRewind < 1) {
                mLevelRewind = 1;
                mLevelForward = FORWARD_LEVEL_1;
            } else if (mLevelForward == 0) {
                mLevelForward = FORWARD_LEVEL_1;
            } else if (mLevelForward < FORWARD_LEVEL_16) {
                mLevelForward *= 2;
            } else {
                mLevelForward = FORWARD_LEVEL_1;
            }
            setTextSpeed(true, mLevelForward);
            mCallback.fastForward(true, mLevelForward);
        } else {
            if (mLevelForward > 0) {
                mLevelRewind = 1;
                mLevelForward = 0;
            } else if (mLevelRewind > MIN_REWIND) {
                mLevelRewind = mLevelRewind / 2;
            } else {
                mLevelRewind = 1;
            }
            setTextSpeed(false, mLevelRewind);
            mCallback.fastForward(false, mLevelRewind);
        }
    }

    private void setTextSpeed(boolean forward, float levelFastForward) {
        if (!forward) {
            // Shows the reciprocal, so a level of 0.25 reads "- 4x".
            mBinding.textSpeed.setText("- " + (int) (1 / levelFastForward) + "x");
        } else {
            mBinding.textSpeed.setText((int) levelFastForward + "x");
        }
    }

    public interface IMediaControllerCallback {
        void resumePlayback();

        void pausePlayBack();

        void play();

        void fastForward(boolean isForward, float levelForward);

        void onNextVideo(boolean next);
    }
}
