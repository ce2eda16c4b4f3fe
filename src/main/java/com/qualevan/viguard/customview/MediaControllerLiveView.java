/*
 * A play/pause toggle for live playback. This FrameLayout inflates a data-bound layout, hands
 * itself to the binding as controller, and swaps one image button between play and pause icons. A
 * playing flag starts true. Clicks and setIsPlaying change that flag and report the new state
 * through a callback, so the callback must be set before either is used.
 */
package com.qualevan.viguard.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.qualevan.viguard.R;
import com.qualevan.viguard.databinding.CustomViewMediaControllerLiveBinding;

public class MediaControllerLiveView extends FrameLayout {

    public interface IMediaControllerCallback {
        void playLive();
        void pauseLive();
    }

    private CustomViewMediaControllerLiveBinding mBinding;

    private IMediaControllerCallback mCallback;

    /**
     * Starts true, so the first click pauses playback and shows the play icon.
     */
    private boolean mIsPlaying = true;
    private Drawable mPlayDrawable;
    private Drawable mPauseDrawable;

    public MediaControllerLiveView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public MediaControllerLiveView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MediaControllerLiveView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public MediaControllerLiveView(@NonNull Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater lf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent and then attached by addView, so the binding root becomes this
        // frame's only child.
        mBinding = DataBindingUtil.inflate(lf, R.layout.custom_view_media_controller_live, null, false);
        addView(mBinding.getRoot());

        mPlayDrawable = context.getResources().getDrawable(R.drawable.ic_play);
        mPauseDrawable = context.getResources().getDrawable(R.drawable.ic_pause);

        // Exposes this view to the layout's binding expressions.
        mBinding.setController(this);
    }

    /**
     * Flips the flag, swaps the icon, then calls pauseLive or playLive to match the new state. For
     * example, from playing, one click shows the play icon and calls pauseLive.
     */
    public void onClickLive() {
        if (mIsPlaying) {
            mBinding.imbPlayPauseLive.setImageDrawable(mPlayDrawable);
            mIsPlaying = false;
            mCallback.pauseLive();
        } else {
            mIsPlaying = true;
            mBinding.imbPlayPauseLive.setImageDrawable(mPauseDrawable);
            mCallback.playLive();
        }
    }

    /**
     * Unlike setImagePlaying, this also stores the flag and fires the callback, even when the
     * state does not change.
     */
    public void setIsPlaying(boolean isPlaying) {
        mIsPlaying = isPlaying;
        if (mIsPlaying) {
            mBinding.imbPlayPauseLive.setImageDrawable(mPauseDrawable);
            mCallback.playLive();
        } else {
            mBinding.imbPlayPauseLive.setImageDrawable(mPlayDrawable);
            mCallback.pauseLive();
        }
    }

    /**
     * Changes only the icon and leaves the flag and callback alone, so isPlaying can disagree with
     * the shown icon afterward.
     */
    public void setImagePlaying(boolean isPlaying) {
        if (isPlaying) mBinding.imbPlayPauseLive.setImageDrawable(mPauseDrawable);
        else mBinding.imbPlayPauseLive.setImageDrawable(mPlayDrawable);
    }

    public boolean isPlaying() { return mIsPlaying; }

    public void setCallback(IMediaControllerCallback callback) { mCallback = callback; }
}
