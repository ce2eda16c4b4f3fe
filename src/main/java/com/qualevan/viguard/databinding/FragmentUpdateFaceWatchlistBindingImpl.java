/*
 * Concrete binding for the update-face-watchlist layout: it resolves 24 id-bearing views plus the
 * root ScrollView from the inflated tree and hands them to the base class, then keeps the item and
 * fragment variables when they are set. The constructor marks the binding dirty and requests a
 * rebind, and hasPendingBindings reports true until executeBindings next runs and zeroes
 * mDirtyFlags. The setters only keep the reference; they set no dirty flag and request no rebind.
 */
package com.qualevan.viguard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualevan.viguard.R;

/**
 * No expression reads the item or fragment variables (the fragment fills the views itself), so
 * executeBindings only clears the flags.
 */
public class FragmentUpdateFaceWatchlistBindingImpl extends FragmentUpdateFaceWatchlistBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the ids
     * take slots 1 to 24.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imvBack, 1);
        sViewsWithIds.put(R.id.header_filter, 2);
        sViewsWithIds.put(R.id.imvImage, 3);
        sViewsWithIds.put(R.id.rcv_image, 4);
        sViewsWithIds.put(R.id.btn_add_image, 5);
        sViewsWithIds.put(R.id.btn_open_camera, 6);
        sViewsWithIds.put(R.id.name, 7);
        sViewsWithIds.put(R.id.lastname, 8);
        sViewsWithIds.put(R.id.age, 9);
        sViewsWithIds.put(R.id.male, 10);
        sViewsWithIds.put(R.id.female, 11);
        sViewsWithIds.put(R.id.other, 12);
        sViewsWithIds.put(R.id.remarks, 13);
        sViewsWithIds.put(R.id.edt_category, 14);
        sViewsWithIds.put(R.id.spinCategory, 15);
        sViewsWithIds.put(R.id.matchingOn, 16);
        sViewsWithIds.put(R.id.matchingOff, 17);
        sViewsWithIds.put(R.id.default_seekbar, 18);
        sViewsWithIds.put(R.id.validity_period_check, 19);
        sViewsWithIds.put(R.id.face_watchlist_expire_date, 20);
        sViewsWithIds.put(R.id.disable_matching, 21);
        sViewsWithIds.put(R.id.delete_registration, 22);
        sViewsWithIds.put(R.id.cancel_face_watchlist, 23);
        sViewsWithIds.put(R.id.save_face_watchlist, 24);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentUpdateFaceWatchlistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots: the root at index 0 plus the 24 ids registered in sViewsWithIds, so the count
        // must cover the highest slot used, 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentUpdateFaceWatchlistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: sViewsWithIds
        // puts R.id.age at 9, so bindings[9] is cast to EditText and passed first. The 0 means no
        // observed local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[23]
            , (com.qualevan.viguard.customview.DynamicSeekBarView) bindings[18]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.EditText) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[8]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.EditText) bindings[7]
            , (android.widget.RadioButton) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.EditText) bindings[13]
            , (android.widget.Button) bindings[24]
            , (android.widget.TextView) bindings[15]
            , (android.widget.CheckBox) bindings[19]
            );
        // Slot 0 is the root itself, cast to the layout's ScrollView; its tag is cleared after
        // mapBindings has read it.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on root so later lookups of the binding for that view return this
        // instance.
        setRootTag(root);
        // Marks the binding dirty so the first rebind pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier flags are replaced by 0x4L; any nonzero
                // value makes hasPendingBindings answer true.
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
        // Only ids 4 and 11 are accepted; any other id returns false so the caller learns this
        // layout has no such variable. A value of the wrong type for an accepted id throws
        // ClassCastException at the cast.
        if (4 == variableId) {
            setItem((com.qualevan.viguard.data.model.SectionFaceMatchinglist) variable);
        }
        else if (11 == variableId) {
            setFragment((com.qualevan.viguard.ui.playback.UpdateFaceWatchListFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.qualevan.viguard.data.model.SectionFaceMatchinglist Item) {
        // Stores the reference only; no flag is set and no rebind is requested.
        this.mItem = Item;
    }
    @Override
    public void setFragment(@Nullable com.qualevan.viguard.ui.playback.UpdateFaceWatchListFragment Fragment) {
        this.mFragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no field change ever invalidates this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock invalidateAll uses, so a concurrent
        // invalidation is either taken in this pass or left set for the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}
