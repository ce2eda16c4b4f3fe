/*
 * Binds the moving-detail search layout for a fragment variable, holding the root ConstraintLayout
 * and nine ImageViews reached through the view ids. A static table gives each id a slot from 1 to
 * 9, mapBindings fills a ten-slot array with the root in slot 0, and the private constructor
 * passes slots 1 to 9 to the superclass. One dirty-flag word, guarded by the binding's own
 * monitor, is set by invalidateAll and read and cleared by executeBindings, which attaches nothing
 * to any view. setVariable accepts only variable id 11 and just stores the fragment.
 */
package com.qualevan.viguard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualevan.viguard.R;

public class FragmentSearchMovingDetailBindingImpl extends FragmentSearchMovingDetailBinding  {

    /**
     * No included layouts exist here, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slots in the bindings array; slot 0 is kept for the
        // root, so the highest slot 9 plus one gives the array size 10 used below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imvCenter, 1);
        sViewsWithIds.put(R.id.up_moving, 2);
        sViewsWithIds.put(R.id.up_right_moving, 3);
        sViewsWithIds.put(R.id.right_moving, 4);
        sViewsWithIds.put(R.id.down_right_moving, 5);
        sViewsWithIds.put(R.id.down_moving, 6);
        sViewsWithIds.put(R.id.down_left_moving, 7);
        sViewsWithIds.put(R.id.left_moving, 8);
        sViewsWithIds.put(R.id.up_left_moving, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSearchMovingDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The public constructor fills the array first, because a Java constructor must delegate
        // before running any code of its own.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSearchMovingDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag and then setting the root tag marks the root as owned by this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initialisers run after super() returns, so mDirtyFlags is all ones at this point;
        // invalidateAll narrows it to 0x2, and hasPendingBindings stays true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (11 == variableId) {
            setFragment((com.qualevan.viguard.ui.search.MovingDetailSearchFragment) variable);
        }
        else {
            // Any id other than 11 returns false so the caller knows the variable is not part of
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: no dirty bit is set and no rebind is requested.
     */
    public void setFragment(@Nullable com.qualevan.viguard.ui.search.MovingDetailSearchFragment Fragment) {
        this.mFragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to the superclass, so nothing is observed and every call
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock; the copy is then left unused.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
