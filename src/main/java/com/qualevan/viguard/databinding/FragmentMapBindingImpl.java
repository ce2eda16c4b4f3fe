/*
 * Implements the map binding: it finds the layout's views and shows either the header text or the
 * map spinner, depending on isMapDetail. setIsMapDetail sets dirty bit 0x1 and requests a rebind;
 * invalidateAll sets bit 0x2. executeBindings takes and clears the mask and, when either bit is
 * set, recomputes both visibilities from one unboxed value.
 */
package com.qualevan.viguard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualevan.viguard.R;

public class FragmentMapBindingImpl extends FragmentMapBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The frame and the map image are found by ID and placed in slots 3 and 4. Slot 1 holds
        // the spinner, slot 2 the header text (both updated by a binding expression), and slot 0
        // the root.
        sViewsWithIds.put(R.id.frame_map, 3);
        sViewsWithIds.put(R.id.image_map, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the bindings array size, covering slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.qualevan.viguard.customview.ZoomableImageView) bindings[4]
            , (android.widget.Spinner) bindings[1]
            );
        // headerText and mapSpinner are assigned by the superclass constructor, so their lookup
        // tags can only be cleared after super returns.
        this.headerText.setTag(null);
        this.mapSpinner.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks everything stale. 0x2 lies inside the 0x3 mask tested in executeBindings,
                // so both visibilities are recomputed.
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
        // Only variable id 13 belongs to this layout; any other id returns false without changing
        // state.
        if (13 == variableId) {
            setIsMapDetail((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsMapDetail(@Nullable java.lang.Boolean IsMapDetail) {
        this.mIsMapDetail = IsMapDetail;
        synchronized(this) {
            // 0x1 is the other bit of the 0x3 mask, so every new flag value leads to a visibility
            // update on the next rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copied and reset under the lock, so a setter called during the update queues a new pass
        // rather than being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // isMapDetail
        java.lang.Boolean isMapDetail = mIsMapDetail;
        // androidx.databinding.ViewDataBinding.safeUnbox(isMapDetail)
        boolean androidxDatabindingViewDataBindingSafeUnboxIsMapDetail = false;
        int isMapDetailViewGONEViewVISIBLE = 0;
        int isMapDetailViewVISIBLEViewGONE = 0;

        // safeUnbox turns a null flag into false. Example: isMapDetail true gives headerText
        // VISIBLE and mapSpinner GONE; false or null gives headerText GONE and mapSpinner VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isMapDetail)
                androidxDatabindingViewDataBindingSafeUnboxIsMapDetail = androidx.databinding.ViewDataBinding.safeUnbox(isMapDetail);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsMapDetail) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isMapDetail) ? View.GONE : View.VISIBLE
                isMapDetailViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsMapDetail) ? (View.GONE) : (View.VISIBLE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(isMapDetail) ? View.VISIBLE : View.GONE
                isMapDetailViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsMapDetail) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The two views always get opposite visibilities because both values come from the
            // same unboxed boolean, so exactly one of them is shown.
            this.headerText.setVisibility(isMapDetailViewVISIBLEViewGONE);
            this.mapSpinner.setVisibility(isMapDetailViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isMapDetail
        flag 1 (0x2L): null
        flag 2 (0x4L): androidx.databinding.ViewDataBinding.safeUnbox(isMapDetail) ? View.GONE : View.VISIBLE (false branch)
        flag 3 (0x8L): androidx.databinding.ViewDataBinding.safeUnbox(isMapDetail) ? View.GONE : View.VISIBLE (true branch)
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(isMapDetail) ? View.VISIBLE : View.GONE (false branch)
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(isMapDetail) ? View.VISIBLE : View.GONE (true branch)
    flag mapping end*/
}
