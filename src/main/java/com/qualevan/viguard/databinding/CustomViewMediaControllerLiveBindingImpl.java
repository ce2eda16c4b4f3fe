/*
 * Connects the live media controller's play/pause button to MediaControllerLiveView.onClickLive
 * through a single click callback. setController, invalidateAll and executeBindings share a bit
 * mask of pending changes, guarded by the instance lock. Setters and invalidation set bits and
 * request a rebind. executeBindings takes a snapshot, clears the mask and attaches the listener
 * only when the full-invalidation bit is in the snapshot. The click path reads the controller at
 * click time, so a controller set after the listener is attached still receives clicks.
 */
package com.qualevan.viguard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CustomViewMediaControllerLiveBindingImpl extends CustomViewMediaControllerLiveBinding implements com.qualevan.viguard.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public CustomViewMediaControllerLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 holds the root LinearLayout and index 1 the ImageView; no view is
        // looked up by id here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CustomViewMediaControllerLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the tag that was used to locate the view during mapping.
        this.imbPlayPauseLive.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.qualevan.viguard.generated.callback.OnClickListener(this, 1);
        // Schedules the first executeBindings, which is what attaches mCallback10; until it runs,
        // tapping the button does nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so any pending controller bit is replaced by the full
                // bit 0x2, which executeBindings treats as a complete pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the id setController reports through notifyPropertyChanged; any other id returns
        // false and leaves the binding unchanged.
        if (2 == variableId) {
            setController((com.qualevan.viguard.customview.MediaControllerLiveView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setController(@Nullable com.qualevan.viguard.customview.MediaControllerLiveView Controller) {
        this.mController = Controller;
        synchronized(this) {
            // Example: right after construction the mask is 0x2, and setting a controller makes it
            // 0x3, so the next executeBindings sees bit 0x2 and attaches the listener. A later
            // setController on its own leaves 0x1, which attaches nothing, since the listener is
            // already in place.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear together under the lock, so a setter that runs after this block
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.imbPlayPauseLive.setOnClickListener(mCallback10);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // controller
        com.qualevan.viguard.customview.MediaControllerLiveView controller = mController;
        // controller != null
        boolean controllerJavaLangObjectNull = false;



        controllerJavaLangObjectNull = (controller) != (null);
        if (controllerJavaLangObjectNull) {


            controller.onClickLive();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): controller
        flag 1 (0x2L): null
    flag mapping end*/
}
