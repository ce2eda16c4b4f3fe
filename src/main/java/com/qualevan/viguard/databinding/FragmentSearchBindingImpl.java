/*
 * Binds the search layout: it enables or disables two date controls from a nullable Boolean and
 * routes clicks on three views to the fragment. Each clickable view gets a callback
 * OnClickListener that carries a source id. A click calls back into _internalCallbackOnClick,
 * which looks up the current fragment and calls the matching handler. Setters mark bits in
 * mDirtyFlags and request a rebind. executeBindings copies and clears those bits, applies the
 * enabled state when bit 1 or bit 2 is set, and attaches listeners only when bit 2 is set.
 */
package com.qualevan.viguard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualevan.viguard.R;

public class FragmentSearchBindingImpl extends FragmentSearchBinding implements com.qualevan.viguard.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 11 are found by id; slots 0 to 3 hold the root, the date-start layout and the
        // two bound views kept in the private fields below.
        sViewsWithIds.put(R.id.appBar, 4);
        sViewsWithIds.put(R.id.collap_toolbar, 5);
        sViewsWithIds.put(R.id.tv_range, 6);
        sViewsWithIds.put(R.id.filter_day_spinner, 7);
        sViewsWithIds.put(R.id.tv_start, 8);
        sViewsWithIds.put(R.id.tv_enter_start, 9);
        sViewsWithIds.put(R.id.tv_end, 10);
        sViewsWithIds.put(R.id.tv_enter_end, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot casts must follow the superclass constructor's parameter order, not the slot order;
        // for example, tvRange is slot 6 but the eighth view argument.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.buttonDateStart.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.qualevan.viguard.generated.callback.OnClickListener(this, 2);
        mCallback13 = new com.qualevan.viguard.generated.callback.OnClickListener(this, 3);
        mCallback11 = new com.qualevan.viguard.generated.callback.OnClickListener(this, 1);
        // Must come after the listeners are created, because the first executeBindings pass
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // A value of the wrong type throws ClassCastException; any id other than 11 or 6
            // returns false.
            setFragment((com.qualevan.viguard.ui.search.SearchFragment) variable);
        }
        // 6: isEnableSelectDate
        else if (6 == variableId) {
            setIsEnableSelectDate((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.qualevan.viguard.ui.search.SearchFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Flag 0 is set, but executeBindings has no update for it alone, so such a pass just
            // clears it; clicks read mFragment directly and see the new value without a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setIsEnableSelectDate(@Nullable java.lang.Boolean IsEnableSelectDate) {
        this.mIsEnableSelectDate = IsEnableSelectDate;
        synchronized(this) {
            // Flag 1 falls in the 0x6 mask, so the next pass reapplies both enabled states.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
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
            // Copying and clearing under the lock lets a setter that races with this pass set new
            // bits for the next pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // fragment
        com.qualevan.viguard.ui.search.SearchFragment fragment = mFragment;
        // isEnableSelectDate
        java.lang.Boolean isEnableSelectDate = mIsEnableSelectDate;
        // isEnableSelectDate != null ? isEnableSelectDate : false
        boolean isEnableSelectDateJavaLangObjectNull = false;
        // isEnableSelectDate
        boolean isEnableSelectDate1 = false;

        if ((dirtyFlags & 0x6L) != 0) {



                // read isEnableSelectDate != null ? isEnableSelectDate : false
                isEnableSelectDateJavaLangObjectNull = ((isEnableSelectDate) != (null)) ? (isEnableSelectDate) : (false);


                // read isEnableSelectDate
                isEnableSelectDate1 = androidx.databinding.ViewDataBinding.safeUnbox(isEnableSelectDate);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.buttonDateStart.setEnabled(isEnableSelectDateJavaLangObjectNull);
            this.mboundView2.setEnabled(isEnableSelectDate1);
        }
        // Flag 2 is set only by invalidateAll, so listeners are attached on the first pass and
        // after a later invalidateAll, not on ordinary variable changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.buttonDateStart.setOnClickListener(mCallback11);
            this.mboundView2.setOnClickListener(mCallback12);
            this.mboundView3.setOnClickListener(mCallback13);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // fragment
                com.qualevan.viguard.ui.search.SearchFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // Case 1 passes true and case 2 passes false; otherwise both cases make the
                    // same onClickCalendar call.
                    fragment.onClickCalendar(true);
                }
                break;
            }
            case 2: {
                // fragment
                com.qualevan.viguard.ui.search.SearchFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onClickCalendar(false);
                }
                break;
            }
            case 3: {
                // fragment
                com.qualevan.viguard.ui.search.SearchFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // Only the button with source id 3 reaches onClickSearch.
                    fragment.onClickSearch();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): isEnableSelectDate
        flag 2 (0x4L): null
    flag mapping end*/
}
