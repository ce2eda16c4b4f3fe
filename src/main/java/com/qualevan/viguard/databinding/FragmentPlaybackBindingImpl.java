/*
 * Connects the playback layout's views to the binding fields and shows or hides the camera-name
 * text according to a bound orientation value. Setters record a change as a bit in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object lock, then
 * applies only the view updates whose bits are set. The constructor must finish mapping views
 * before it calls invalidateAll, so that the first pass runs with every update applied.
 */
package com.qualevan.viguard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualevan.viguard.R;

public class FragmentPlaybackBindingImpl extends FragmentPlaybackBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps layout ids to slots in the six-entry array that mapBindings fills; slots 0 and 1
        // are not listed here and are filled from view tags instead.
        sViewsWithIds.put(R.id.mjpeg_view_default, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.frame_media, 4);
        sViewsWithIds.put(R.id.media_controller_view, 5);
    }

    public FragmentPlaybackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPlaybackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot casts must follow the superclass constructor's parameter order, which is not
        // the slot order; a mismatched slot would throw ClassCastException or bind the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.qualevan.viguard.customview.MediaControllerView) bindings[5]
            , (android.view.TextureView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find these two views, so the tag property is
        // free afterwards.
        this.liveStreamLayout.setTag(null);
        this.nameCamera.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with flag 2, which forces every view update; during
                // construction this overwrites the all-ones starting value of the field.
                mDirtyFlags = 0x4L;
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
        // 11: fragment
        if (11 == variableId) {
            // A value of the wrong type fails with ClassCastException; unknown ids fall through
            // and return false, so the caller can tell the variable is not used by this layout.
            setFragment((com.qualevan.viguard.ui.playback.PlayBackFragment) variable);
        }
        // 3: orientation
        else if (3 == variableId) {
            setOrientation((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.qualevan.viguard.ui.playback.PlayBackFragment Fragment) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, and no view
        // update in executeBindings reads the fragment.
        this.mFragment = Fragment;
    }
    public void setOrientation(@Nullable java.lang.Integer Orientation) {
        this.mOrientation = Orientation;
        synchronized(this) {
            // Orientation changes set flag 1, which together with flag 2 forms the 0x6 mask that
            // executeBindings tests.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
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
            // Copying and zeroing under the lock means a setter called during this pass sets fresh
            // bits and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // orientation
        java.lang.Integer orientation = mOrientation;
        // orientation == 2
        boolean orientation22 = false;
        int orientationViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x6L) != 0) {



                // read orientation == 2
                orientation22 = (androidx.databinding.ViewDataBinding.safeUnbox(orientation)) == (2);
            if((dirtyFlags & 0x6L) != 0) {
                if(orientation22) {
                        // These branch bits only change the local copy and are not read later in
                        // this method.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read orientation == 2 ? View.GONE : View.VISIBLE
                orientationViewGONEViewVISIBLE = ((orientation22) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.nameCamera.setVisibility(orientationViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): orientation
        flag 2 (0x4L): null
        flag 3 (0x8L): orientation == 2 ? View.GONE : View.VISIBLE (false branch)
        flag 4 (0x10L): orientation == 2 ? View.GONE : View.VISIBLE (true branch)
    flag mapping end*/
}
