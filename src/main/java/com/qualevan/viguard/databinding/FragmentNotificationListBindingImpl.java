/*
 * Implements the notification list binding: it finds the layout's views and, from the
 * isVisibleList flag, shows either the RecyclerView or the no-data frame. setIsVisibleList sets
 * dirty bit 0x1, notifies observers and requests a rebind. executeBindings takes and clears the
 * mask and sets both visibilities. The fragment variable is only stored, because no binding in
 * this layout reads it.
 */
package com.qualevan.viguard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualevan.viguard.R;

public class FragmentNotificationListBindingImpl extends FragmentNotificationListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The swipe container and the icon are found by ID and placed in slots 3 and 4. The list
        // sits in slot 1 and the no-data frame in slot 2 (both updated by a binding expression),
        // with the root in slot 0.
        sViewsWithIds.put(R.id.swipe_container, 3);
        sViewsWithIds.put(R.id.icon, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentNotificationListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the bindings array size, covering slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        // noDataFrame and recyleView are set by the superclass constructor, so their tags can only
        // be cleared after super returns.
        this.noDataFrame.setTag(null);
        this.recyleView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough for a full refresh because executeBindings tests the mask
                // 0x3, which includes it.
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
        // Id 11 sets the fragment and id 17 sets the list flag; any other id returns false and
        // changes nothing.
        boolean variableSet = true;
        if (11 == variableId) {
            setFragment((com.qualevan.viguard.ui.notification.BaseListFragment) variable);
        }
        else if (17 == variableId) {
            setIsVisibleList((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.qualevan.viguard.ui.notification.BaseListFragment Fragment) {
        // There is no dirty bit, notification or rebind here: setting the fragment never changes a
        // view, and getFragment simply returns it.
        this.mFragment = Fragment;
    }
    public void setIsVisibleList(@Nullable java.lang.Boolean IsVisibleList) {
        this.mIsVisibleList = IsVisibleList;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x3 mask, so the next executeBindings recomputes both
            // visibilities.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copied and reset under the lock, so a flag set during the update schedules another pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // isVisibleList
        java.lang.Boolean isVisibleList = mIsVisibleList;
        // androidx.databinding.ViewDataBinding.safeUnbox(isVisibleList)
        boolean androidxDatabindingViewDataBindingSafeUnboxIsVisibleList = false;
        int isVisibleListViewGONEViewVISIBLE = 0;
        int isVisibleListViewVISIBLEViewGONE = 0;

        // safeUnbox maps null to false. Example: isVisibleList true gives noDataFrame GONE and
        // recyleView VISIBLE; false or null gives noDataFrame VISIBLE and recyleView GONE.
        if ((dirtyFlags & 0x3L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isVisibleList)
                androidxDatabindingViewDataBindingSafeUnboxIsVisibleList = androidx.databinding.ViewDataBinding.safeUnbox(isVisibleList);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsVisibleList) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isVisibleList) ? View.GONE : View.VISIBLE
                isVisibleListViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsVisibleList) ? (View.GONE) : (View.VISIBLE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(isVisibleList) ? View.VISIBLE : View.GONE
                isVisibleListViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsVisibleList) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both visibilities are written in the same pass from one boolean, so exactly one of
            // the two views is shown at a time.
            this.noDataFrame.setVisibility(isVisibleListViewGONEViewVISIBLE);
            this.recyleView.setVisibility(isVisibleListViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isVisibleList
        flag 1 (0x2L): null
        flag 2 (0x4L): androidx.databinding.ViewDataBinding.safeUnbox(isVisibleList) ? View.GONE : View.VISIBLE (false branch)
        flag 3 (0x8L): androidx.databinding.ViewDataBinding.safeUnbox(isVisibleList) ? View.GONE : View.VISIBLE (true branch)
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(isVisibleList) ? View.VISIBLE : View.GONE (false branch)
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(isVisibleList) ? View.VISIBLE : View.GONE (true branch)
    flag mapping end*/
}
