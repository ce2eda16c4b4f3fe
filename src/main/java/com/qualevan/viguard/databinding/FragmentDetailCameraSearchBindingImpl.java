/*
 * Concrete binding for fragment_detail_camera_search, with no variables and no expressions. The
 * constructor maps the root ConstraintLayout and nine views with ids into a ten-slot array. It
 * casts each slot to its widget type and passes them up in the superclass's parameter order. The
 * invalidate, pending-check and executeBindings methods run the usual dirty-flag cycle, but a
 * rebind changes no view.
 */
package com.qualevan.viguard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualevan.viguard.R;

public class FragmentDetailCameraSearchBindingImpl extends FragmentDetailCameraSearchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow layout order: the top row, then each checkbox followed by its image, then
        // the list; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ln_top, 1);
        sViewsWithIds.put(R.id.cb_all, 2);
        sViewsWithIds.put(R.id.cb_face, 3);
        sViewsWithIds.put(R.id.imv_face, 4);
        sViewsWithIds.put(R.id.cb_person, 5);
        sViewsWithIds.put(R.id.imv_person, 6);
        sViewsWithIds.put(R.id.cb_vehicle, 7);
        sViewsWithIds.put(R.id.imv_vehicle, 8);
        sViewsWithIds.put(R.id.rcv, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentDetailCameraSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 10 covers the root plus the nine mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentDetailCameraSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices are reordered to fit the constructor: the four checkboxes come from slots 2,
        // 3, 5 and 7 and their images from slots 4, 6 and 8, so cbFace gets slot 3 and imvFace
        // gets slot 4.
        super(bindingComponent, root, 0
            , (com.qualevan.viguard.customview.TriStatesCheckBox) bindings[2]
            , (com.qualevan.viguard.customview.TriStatesCheckBox) bindings[3]
            , (com.qualevan.viguard.customview.TriStatesCheckBox) bindings[5]
            , (com.qualevan.viguard.customview.TriStatesCheckBox) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root tag lets the same root be looked up again without conflicting with the
        // tag used to map it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the single dirty bit so hasPendingBindings reports true until the next
                // executeBindings.
                mDirtyFlags = 0x1L;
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
        // Accepts any variable id without storing it, since the layout declares none.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Only resets the flags; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}
