/*
 * Drives the live stream layout from two variables, isLiveStream and orientation. A setter for
 * either one sets its bit and schedules a rebind, and executeBindings turns the values into
 * visibility and clickability. isLiveStream switches eight views between a live set and a playback
 * set, while orientation hides the camera name and makes the time frame unclickable. The fragment
 * and view model setters only store their values, because no binding step here reads them.
 */
package com.qualevan.viguard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualevan.viguard.R;
import com.qualevan.viguard.ui.livestream.LiveStreamViewModel;

public class FragmentLiveStreamBindingImpl extends FragmentLiveStreamBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The eight views with ids sit in slots 11 to 18; slots 0 to 10 hold the root and the
        // views whose tags the constructor resets.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_mjpeg, 11);
        sViewsWithIds.put(R.id.tv_time, 12);
        sViewsWithIds.put(R.id.frame_media, 13);
        sViewsWithIds.put(R.id.time_start, 14);
        sViewsWithIds.put(R.id.videoSeekbar, 15);
        sViewsWithIds.put(R.id.time_end, 16);
        sViewsWithIds.put(R.id.media_controller_view_live2, 17);
        sViewsWithIds.put(R.id.progress_bar_video, 18);
    }

    /**
     * mapBindings fills 19 slots, numbered 0 to 18, from the inflated root.
     */
    public FragmentLiveStreamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentLiveStreamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast and passed in the order of the base constructor's parameters. So calendar
        // comes from slot 7, and liveStreamLayout, the root, from slot 0. The count of observed
        // local fields is 0.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[2]
            , (com.qualevan.viguard.customview.MediaControllerView) bindings[9]
            , (com.qualevan.viguard.customview.MediaControllerLiveView) bindings[10]
            , (com.qualevan.viguard.customview.MediaControllerLiveView) bindings[17]
            , (com.qualevan.viguard.mjpeglibrary.MjpegSurfaceView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.view.TextureView) bindings[3]
            , (android.widget.ProgressBar) bindings[18]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.qualevan.viguard.customview.VideoSeekBarView) bindings[15]
            );
        this.calendar.setTag(null);
        this.frameSeek.setTag(null);
        this.frameTime.setTag(null);
        this.liveStreamLayout.setTag(null);
        this.liveView.setTag(null);
        this.mediaControllerView.setTag(null);
        this.mediaControllerViewLive.setTag(null);
        this.mjpegViewDefault.setTag(null);
        this.nameCamera.setTag(null);
        this.playbackTexture.setTag(null);
        this.switchLive.setTag(null);
        // Attaches this binding to the root, then invalidateAll schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x10, which both masks in executeBindings include, so a single pass refreshes
     * every bound view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Any pending bit counts, including the 0x10 left by the constructor.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Known ids go to their typed setters through a cast; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setFragment((com.qualevan.viguard.ui.playback.PlayBackFragment) variable);
        }
        else if (14 == variableId) {
            setViewModel((LiveStreamViewModel) variable);
        }
        else if (5 == variableId) {
            setIsLiveStream((Boolean) variable);
        }
        else if (3 == variableId) {
            setOrientation((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value. It sets no dirty bit and requests no rebind, so no view changes.
     */
    @Override
    public void setFragment(@Nullable com.qualevan.viguard.ui.playback.PlayBackFragment Fragment) {
        this.mFragment = Fragment;
    }
    /**
     * Like setFragment, this only stores the value, which getViewModel returns.
     */
    @Override
    public void setViewModel(@Nullable LiveStreamViewModel viewModel) {
        this.mViewModel = viewModel;
    }
    /**
     * Sets bit 0x4, notifies with id 5 (the id setVariable routes here) and schedules a rebind.
     */
    @Override
    public void setIsLiveStream(@Nullable Boolean isLiveStream) {
        this.mIsLiveStream = isLiveStream;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Sets bit 0x8 and notifies with id 3, mirroring setIsLiveStream.
     */
    @Override
    public void setOrientation(@Nullable Integer orientation) {
        this.mOrientation = orientation;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so nothing triggers a rebind from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flags under the lock, so a setter that runs mid-pass leaves its bit for
     * the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isLiveStream = mIsLiveStream;
        java.lang.Integer orientation = mOrientation;
        int isLiveStreamViewGONEViewVISIBLE = 0;
        int isLiveStreamViewINVISIBLEViewVISIBLE = 0;
        int isLiveStreamViewVISIBLEViewGONE = 0;
        boolean orientationInt2 = false;
        int orientationInt2ViewGONEViewVISIBLE = 0;

        // live mode shows the live views, playback mode the playback controls
        if ((dirtyFlags & 0x14L) != 0) {
                    // safeUnbox turns null into false, so an unset isLiveStream shows the playback
                    // set.
                    boolean isLiveStreamUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isLiveStream);

                    if (((dirtyFlags & 0x14L) != 0)) {
                        if (isLiveStreamUnboxed) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x2000L;
                        }
                    }

                    // Worked values: true gives GONE for calendar, mediaControllerView and
                    // playbackTexture, INVISIBLE for frameSeek, and VISIBLE for liveView,
                    // mediaControllerViewLive, mjpegViewDefault and switchLive. false flips each
                    // of these, and frameSeek becomes VISIBLE.
                    isLiveStreamViewGONEViewVISIBLE = ((isLiveStreamUnboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // In live mode frameSeek becomes INVISIBLE rather than GONE, so it keeps its
                    // space in the layout while hidden.
                    isLiveStreamViewINVISIBLEViewVISIBLE = ((isLiveStreamUnboxed) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    isLiveStreamViewVISIBLEViewGONE = ((isLiveStreamUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // This block runs when the orientation has changed (0x8) or on a full invalidate (0x10).
        if ((dirtyFlags & 0x18L) != 0) {
                    // (androidx.databinding.ViewDataBinding.safeUnbox(orientation)) == (2)
                    orientationInt2 = ((androidx.databinding.ViewDataBinding.safeUnbox(orientation)) == (2));

                    if (((dirtyFlags & 0x18L) != 0)) {
                        if (orientationInt2) {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x800L;
                        }
                    }

                    // For example, orientation 2 gives nameCamera GONE, while 1 or null gives
                    // VISIBLE, since safeUnbox reads null as 0.
                    orientationInt2ViewGONEViewVISIBLE = ((orientationInt2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Views are updated only after both values are worked out. The masks match the ones above,
        // so a view is set only when the value it depends on may have changed.
        if ((dirtyFlags & 0x14L) != 0) {
            this.calendar.setVisibility(isLiveStreamViewGONEViewVISIBLE);
            this.frameSeek.setVisibility(isLiveStreamViewINVISIBLEViewVISIBLE);
            this.liveView.setVisibility(isLiveStreamViewVISIBLEViewGONE);
            this.mediaControllerView.setVisibility(isLiveStreamViewGONEViewVISIBLE);
            this.mediaControllerViewLive.setVisibility(isLiveStreamViewVISIBLEViewGONE);
            this.mjpegViewDefault.setVisibility(isLiveStreamViewVISIBLEViewGONE);
            this.playbackTexture.setVisibility(isLiveStreamViewGONEViewVISIBLE);
            this.switchLive.setVisibility(isLiveStreamViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // frameTime stays clickable unless the orientation equals 2.
            this.frameTime.setClickable(!orientationInt2);
            this.nameCamera.setVisibility(orientationInt2ViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): isLiveStream
        flag 3 (0x8L): orientation
        flag 4 (0x10L): null
    flag mapping end*/
}
