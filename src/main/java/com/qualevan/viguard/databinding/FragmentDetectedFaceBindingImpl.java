/*
 * Concrete binding for the detected-face layout: it finds the RelativeLayout root, the
 * RecyclerView and the Button, and it holds one fragment variable. setVariable routes id 11 to
 * setFragment, which only stores the reference, without setting a dirty bit or requesting a
 * rebind. Because executeBindings binds no expressions, a pass just clears the flags.
 */
package com.qualevan.viguard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualevan.viguard.R;

public class FragmentDetectedFaceBindingImpl extends FragmentDetectedFaceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView goes into slot 1 and the Button into slot 2; slot 0 is the root.
        sViewsWithIds.put(R.id.recycle_view_detected_face, 1);
        sViewsWithIds.put(R.id.add_registration, 2);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    private  long mDirtyFlags = -1L;
    public FragmentDetectedFaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, indexes 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentDetectedFaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // The root is held privately, and its tag is cleared after lookup.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, the bit with no variable; no method here sets the fragment bit
                // 0x1 after construction.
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
        // Only id 11 is recognised; any other id returns false and stores nothing.
        if (11 == variableId) {
            setFragment((com.qualevan.viguard.ui.playback.DetectedFaceFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.qualevan.viguard.ui.playback.DetectedFaceFragment Fragment) {
        // Only stores the reference, so nothing is rebound and getFragment returns the new value.
        this.mFragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, since the layout has no expressions to evaluate.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
