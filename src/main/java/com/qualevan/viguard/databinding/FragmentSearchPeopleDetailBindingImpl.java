/*
 * Binds the people-detail search layout to a PeopleDetailSearchFragment and routes the
 * deselect-all button's clicks to it. A static id table and mapBindings fill a 74-slot array: slot
 * 0 is the root ScrollView, slot 1 the deselect-all button, and slots 2 to 73 the views with ids;
 * the private constructor passes these to the superclass in its parameter order. One dirty-flag
 * word, guarded by this object's monitor, is written by invalidateAll and setFragment and cleared
 * by executeBindings. executeBindings attaches the click listener only after invalidateAll. A
 * click reads the current fragment when it happens.
 */
package com.qualevan.viguard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualevan.viguard.R;

public class FragmentSearchPeopleDetailBindingImpl extends FragmentSearchPeopleDetailBinding implements com.qualevan.viguard.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Values run from 2 to 73; slot 0 is the root and slot 1 is the button, which has no entry
        // here. Highest slot 73 plus one gives the 74 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_filter, 2);
        sViewsWithIds.put(R.id.age_layout, 3);
        sViewsWithIds.put(R.id.male_checkbox, 4);
        sViewsWithIds.put(R.id.female_checkbox, 5);
        sViewsWithIds.put(R.id.gender_layout, 6);
        sViewsWithIds.put(R.id.oldest, 7);
        sViewsWithIds.put(R.id.medium_old, 8);
        sViewsWithIds.put(R.id.high_old, 9);
        sViewsWithIds.put(R.id.highest_old, 10);
        sViewsWithIds.put(R.id.hair_type, 11);
        sViewsWithIds.put(R.id.long_hair, 12);
        sViewsWithIds.put(R.id.short_hair, 13);
        sViewsWithIds.put(R.id.hage_hair, 14);
        sViewsWithIds.put(R.id.hair_color, 15);
        sViewsWithIds.put(R.id.hair_black, 16);
        sViewsWithIds.put(R.id.hair_gray, 17);
        sViewsWithIds.put(R.id.hair_white, 18);
        sViewsWithIds.put(R.id.hair_brown, 19);
        sViewsWithIds.put(R.id.hair_gold, 20);
        sViewsWithIds.put(R.id.tops_type, 21);
        sViewsWithIds.put(R.id.top_short, 22);
        sViewsWithIds.put(R.id.top_long, 23);
        sViewsWithIds.put(R.id.tops_color, 24);
        sViewsWithIds.put(R.id.top_black, 25);
        sViewsWithIds.put(R.id.top_gray, 26);
        sViewsWithIds.put(R.id.top_white, 27);
        sViewsWithIds.put(R.id.top_brown, 28);
        sViewsWithIds.put(R.id.top_orange, 29);
        sViewsWithIds.put(R.id.top_yellow, 30);
        sViewsWithIds.put(R.id.top_green, 31);
        sViewsWithIds.put(R.id.top_blue, 32);
        sViewsWithIds.put(R.id.top_purple, 33);
        sViewsWithIds.put(R.id.top_pink, 34);
        sViewsWithIds.put(R.id.top_red, 35);
        sViewsWithIds.put(R.id.bottoms_type, 36);
        sViewsWithIds.put(R.id.long_bottom, 37);
        sViewsWithIds.put(R.id.short_bottom, 38);
        sViewsWithIds.put(R.id.bottom_color, 39);
        sViewsWithIds.put(R.id.bottom_black, 40);
        sViewsWithIds.put(R.id.bottom_gray, 41);
        sViewsWithIds.put(R.id.bottom_white, 42);
        sViewsWithIds.put(R.id.bottom_brown, 43);
        sViewsWithIds.put(R.id.bottom_orange, 44);
        sViewsWithIds.put(R.id.bottom_yellow, 45);
        sViewsWithIds.put(R.id.bottom_green, 46);
        sViewsWithIds.put(R.id.bottom_blue, 47);
        sViewsWithIds.put(R.id.bottom_purple, 48);
        sViewsWithIds.put(R.id.bottom_pink, 49);
        sViewsWithIds.put(R.id.bottom_red, 50);
        sViewsWithIds.put(R.id.glasses_layout, 51);
        sViewsWithIds.put(R.id.sungglass, 52);
        sViewsWithIds.put(R.id.noglass, 53);
        sViewsWithIds.put(R.id.beard_layout, 54);
        sViewsWithIds.put(R.id.beard, 55);
        sViewsWithIds.put(R.id.nobeard, 56);
        sViewsWithIds.put(R.id.mask_layout, 57);
        sViewsWithIds.put(R.id.mask, 58);
        sViewsWithIds.put(R.id.nomask, 59);
        sViewsWithIds.put(R.id.btn_mask, 60);
        sViewsWithIds.put(R.id.btn_non_mask, 61);
        sViewsWithIds.put(R.id.imvCenter, 62);
        sViewsWithIds.put(R.id.up_moving, 63);
        sViewsWithIds.put(R.id.up_right_moving, 64);
        sViewsWithIds.put(R.id.right_moving, 65);
        sViewsWithIds.put(R.id.down_right_moving, 66);
        sViewsWithIds.put(R.id.down_moving, 67);
        sViewsWithIds.put(R.id.down_left_moving, 68);
        sViewsWithIds.put(R.id.left_moving, 69);
        sViewsWithIds.put(R.id.up_left_moving, 70);
        sViewsWithIds.put(R.id.other_filter, 71);
        sViewsWithIds.put(R.id.recog_face, 72);
        sViewsWithIds.put(R.id.color_image, 73);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback7;

    public FragmentSearchPeopleDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 74, sIncludes, sViewsWithIds));
    }
    private FragmentSearchPeopleDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the superclass parameter in the same position. Example: the
        // twentieth view parameter, deselectAllButton, gets (Button) bindings[1], and imvCenter
        // gets bindings[62], the slot for R.id.imvCenter.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.CheckBox) bindings[55]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.CheckBox) bindings[40]
            , (android.widget.CheckBox) bindings[47]
            , (android.widget.CheckBox) bindings[43]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.CheckBox) bindings[41]
            , (android.widget.CheckBox) bindings[46]
            , (android.widget.CheckBox) bindings[44]
            , (android.widget.CheckBox) bindings[49]
            , (android.widget.CheckBox) bindings[48]
            , (android.widget.CheckBox) bindings[50]
            , (android.widget.CheckBox) bindings[42]
            , (android.widget.CheckBox) bindings[45]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.CheckBox) bindings[73]
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[68]
            , (android.widget.ImageView) bindings[67]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.CheckBox) bindings[19]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.CheckBox) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[58]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[56]
            , (android.widget.CheckBox) bindings[53]
            , (android.widget.CheckBox) bindings[59]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.TextView) bindings[71]
            , (android.widget.CheckBox) bindings[72]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.CheckBox) bindings[52]
            , (android.widget.CheckBox) bindings[25]
            , (android.widget.CheckBox) bindings[32]
            , (android.widget.CheckBox) bindings[28]
            , (android.widget.CheckBox) bindings[26]
            , (android.widget.CheckBox) bindings[31]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.CheckBox) bindings[29]
            , (android.widget.CheckBox) bindings[34]
            , (android.widget.CheckBox) bindings[33]
            , (android.widget.CheckBox) bindings[35]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.CheckBox) bindings[27]
            , (android.widget.CheckBox) bindings[30]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ImageView) bindings[70]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.ImageView) bindings[64]
            );
        // The button and root tags are cleared now that mapBindings has placed them in their
        // slots.
        this.deselectAllButton.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.qualevan.viguard.generated.callback.OnClickListener(this, 1);
        // After the field initialiser set all bits, this leaves exactly 0x2, so the first
        // executeBindings attaches the button listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only one executeBindings acts on, so this is the way the listener
                // gets attached.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, 0x1 from setFragment or 0x2 from invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 11 is accepted; for any other id the method returns false and changes nothing.
        if (11 == variableId) {
            setFragment((com.qualevan.viguard.ui.search.PeopleDetailSearchFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.qualevan.viguard.ui.search.PeopleDetailSearchFragment Fragment) {
        this.mFragment = Fragment;
        // The bit is OR-ed in under the lock so a concurrent executeBindings swap cannot lose it.
        // Example: after construction flags are 0x2; setFragment before the first bind makes 0x3.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the bindable fragment property are told, by id 11, that it changed.
        notifyPropertyChanged(11);
        // Asks for executeBindings to run. On bit 0x1 alone it changes no view, because clicks
        // read mFragment when they happen.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping to 0 under the lock means flags set after this point wait for the next pass
            // instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.qualevan.viguard.ui.search.PeopleDetailSearchFragment fragment = mFragment;
        // Example: with flags 0x1 from setFragment alone this branch is skipped, and the listener
        // attached on an earlier 0x2 pass stays in place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.deselectAllButton.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.qualevan.viguard.ui.search.PeopleDetailSearchFragment fragment = mFragment;
        // Neither sourceId nor the clicked view is consulted; every call goes to the same handler.
        boolean fragmentJavaLangObjectNull = false;



        // The check uses the local copy, so a setFragment(null) on another thread between check
        // and call cannot reach the method call.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




            // With no fragment set, the click is ignored.
            fragment.onClickDeselectAll();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
