/*
 * Wires the media controller layout's five controls to a MediaControllerView. Each control gets a
 * click listener carrying a source id, and every click comes back through
 * _internalCallbackOnClick, which reads the current controller and calls its matching handler. The
 * listeners are attached when executeBindings processes the 0x2 dirty bit that invalidateAll sets.
 * Until a controller is set, clicks do nothing.
 */
package com.qualevan.viguard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualevan.viguard.R;

public class CustomViewMediaControllerBindingImpl extends CustomViewMediaControllerBinding implements com.qualevan.viguard.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // text_speed lands at index 6, while the root and the five controls fill indices 0 to 5,
        // which is why mapBindings below is asked for 7 slots.
        sViewsWithIds.put(R.id.text_speed, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public CustomViewMediaControllerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CustomViewMediaControllerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index to field: 1 skip previous, 2 fast rewind, 3 play-pause, 4 fast forward, 5 skip
        // next, passed in the super constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.imbFastForward.setTag(null);
        this.imbFastRewind.setTag(null);
        this.imbPlayPause.setTag(null);
        this.imbSkipNext.setTag(null);
        this.imbSkipPrevious.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.qualevan.viguard.generated.callback.OnClickListener(this, 1);
        // Each listener, like mCallback2 above, gets this binding and a source id; ids 1 to 5
        // match the cases of _internalCallbackOnClick and sit one below the field's number, so
        // mCallback2 with id 1 ends in onClickSkipPrevious.
        mCallback3 = new com.qualevan.viguard.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.qualevan.viguard.generated.callback.OnClickListener(this, 3);
        mCallback5 = new com.qualevan.viguard.generated.callback.OnClickListener(this, 4);
        mCallback6 = new com.qualevan.viguard.generated.callback.OnClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, the flag that attaches the click listeners, so a full invalidate
                // reattaches them on the next executeBindings.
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
        // 2 is the variable id for controller here; any other id returns false, so the caller
        // knows it was not taken.
        if (2 == variableId) {
            setController((com.qualevan.viguard.customview.MediaControllerView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setController(@Nullable com.qualevan.viguard.customview.MediaControllerView Controller) {
        this.mController = Controller;
        synchronized(this) {
            // Bit 0x1 marks the controller as changed, but executeBindings tests only 0x2, so this
            // rebind request just clears the flag without touching the views.
            mDirtyFlags |= 0x1L;
        }
        // Property id 2 is notified so any observer of this binding's controller property hears
        // the change.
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
            // The flags are copied and cleared under the lock, so a setter running at the same
            // time marks a fresh dirty bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Attached only on a 0x2 pass, so after the constructor's first binding these
            // listeners stay in place unless invalidateAll runs again.
            this.imbFastForward.setOnClickListener(mCallback5);
            this.imbFastRewind.setOnClickListener(mCallback3);
            this.imbPlayPause.setOnClickListener(mCallback4);
            this.imbSkipNext.setOnClickListener(mCallback6);
            this.imbSkipPrevious.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mController into a local once, so the null test and the call see the
        // same reference even if the field changes in between.
        switch(sourceId) {
            case 1: {
                // controller
                com.qualevan.viguard.customview.MediaControllerView controller = mController;
                // controller != null
                boolean controllerJavaLangObjectNull = false;

                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {

                    controller.onClickSkipPrevious();
                }
                break;
            }
            case 2: {
                // controller
                com.qualevan.viguard.customview.MediaControllerView controller = mController;
                // controller != null
                boolean controllerJavaLangObjectNull = false;

                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {

                    controller.onClickFastRewind();
                }
                break;
            }
            case 3: {
                // controller
                com.qualevan.viguard.customview.MediaControllerView controller = mController;
                // controller != null
                boolean controllerJavaLangObjectNull = false;

                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {

                    controller.onClickPlayPause();
                }
                break;
            }
            case 4: {
                // controller
                com.qualevan.viguard.customview.MediaControllerView controller = mController;
                // controller != null
                boolean controllerJavaLangObjectNull = false;

                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {

                    controller.onClickFastForward();
                }
                break;
            }
            case 5: {
                // controller
                com.qualevan.viguard.customview.MediaControllerView controller = mController;
                // controller != null
                boolean controllerJavaLangObjectNull = false;

                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {

                    controller.onClickSkipNext();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): controller
        flag 1 (0x2L): null
    flag mapping end*/
}
