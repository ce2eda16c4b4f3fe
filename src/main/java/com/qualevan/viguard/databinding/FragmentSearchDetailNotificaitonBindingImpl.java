/*
 * Binds the notification search-detail layout: three buttons each forward clicks to the fragment's
 * navigateToSearch with a different flag set, and the third button is shown only when typeSearch
 * is 1. Clicks arrive through callback OnClickListeners that carry a source id into
 * _internalCallbackOnClick, which reads the current fragment at click time. Setters mark bits in
 * mDirtyFlags and request a rebind. executeBindings copies and clears the bits, attaches listeners
 * only when bit 2 is set, and recomputes visibility when bit 1 or bit 2 is set.
 */
package com.qualevan.viguard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualevan.viguard.R;

public class FragmentSearchDetailNotificaitonBindingImpl extends FragmentSearchDetailNotificaitonBinding implements com.qualevan.viguard.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the image is found by id, as slot 4; slots 0 to 3 hold the root and the three
        // buttons.
        sViewsWithIds.put(R.id.image, 4);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;

    public FragmentSearchDetailNotificaitonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots in all: 0 to 3 for the root and buttons, plus slot 4 for the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSearchDetailNotificaitonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clearing each tag after lookup frees the tag property for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatButton) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.qualevan.viguard.generated.callback.OnClickListener(this, 2);
        mCallback24 = new com.qualevan.viguard.generated.callback.OnClickListener(this, 3);
        mCallback22 = new com.qualevan.viguard.generated.callback.OnClickListener(this, 1);
        // Runs after the listeners exist, because the first pass attaches them.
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
            // Wrong value types throw ClassCastException; ids other than 11 and 15 return false.
            setFragment((com.qualevan.viguard.ui.notification.SearchDetailNotificationFragment) variable);
        }
        // 15: typeSearch
        else if (15 == variableId) {
            setTypeSearch((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.qualevan.viguard.ui.notification.SearchDetailNotificationFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Flag 0 has no view update of its own, so a pass started only by it just clears the
            // bit; clicks pick up the new fragment directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setTypeSearch(@Nullable java.lang.Integer TypeSearch) {
        this.mTypeSearch = TypeSearch;
        synchronized(this) {
            // Flag 1 is in the 0x6 mask, so the next pass recomputes the third button's
            // visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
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
            // Copying and clearing under the lock lets a setter that runs during this pass set
            // bits for another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // fragment
        com.qualevan.viguard.ui.notification.SearchDetailNotificationFragment fragment = mFragment;
        // typeSearch
        java.lang.Integer typeSearch = mTypeSearch;
        // typeSearch == 1
        boolean typeSearch1 = false;
        int typeSearchViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x6L) != 0) {



                // read typeSearch == 1
                typeSearch1 = (androidx.databinding.ViewDataBinding.safeUnbox(typeSearch)) == (1);
            if((dirtyFlags & 0x6L) != 0) {
                if(typeSearch1) {
                        // These branch bits only change the local copy and are not read again
                        // here.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read typeSearch == 1 ? View.VISIBLE : View.GONE
                typeSearchViewVISIBLEViewGONE = ((typeSearch1) ? (View.VISIBLE) : (View.GONE));
        }
        // Flag 2 comes only from invalidateAll, so listeners are set on the first pass and after
        // later invalidations, not on each setter call.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback22);
            this.mboundView2.setOnClickListener(mCallback23);
            this.mboundView3.setOnClickListener(mCallback24);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView3.setVisibility(typeSearchViewVISIBLEViewGONE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // fragment
                com.qualevan.viguard.ui.notification.SearchDetailNotificationFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // Each button passes exactly one true among the three flags: button 1 sets the
                    // first, button 2 the second and button 3 the third.
                    fragment.navigateToSearch(true,false,false);
                }
                break;
            }
            case 2: {
                // fragment
                com.qualevan.viguard.ui.notification.SearchDetailNotificationFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.navigateToSearch(false,true,false);
                }
                break;
            }
            case 3: {
                // fragment
                com.qualevan.viguard.ui.notification.SearchDetailNotificationFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.navigateToSearch(false,false,true);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): typeSearch
        flag 2 (0x4L): null
        flag 3 (0x8L): typeSearch == 1 ? View.VISIBLE : View.GONE (false branch)
        flag 4 (0x10L): typeSearch == 1 ? View.VISIBLE : View.GONE (true branch)
    flag mapping end*/
}
