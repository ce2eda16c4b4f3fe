/*
 * Concrete binding for the vehicle-detail search layout: it locates the views, wires the layout's
 * only Button to a click callback, and forwards clicks to the fragment's onClickDeselectAll. The
 * constructor maps the layout into a 29-slot array, passes the named views to the superclass and
 * calls invalidateAll, which marks the listener bit so the next executeBindings attaches the
 * callback. setFragment only marks the fragment bit, because the fragment is read afresh on each
 * click rather than pushed into views. mDirtyFlags is the shared state, updated under the object
 * lock.
 */
package com.qualevan.viguard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualevan.viguard.R;

public class FragmentSearchVehicleDetailBindingImpl extends FragmentSearchVehicleDetailBinding implements com.qualevan.viguard.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 2 to 28 are views found by
        // id; slot 0 (the root ScrollView) and slot 1 (the Button) have no entry and are reached
        // through their tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sedan, 2);
        sViewsWithIds.put(R.id.van, 3);
        sViewsWithIds.put(R.id.suv, 4);
        sViewsWithIds.put(R.id.truck1, 5);
        sViewsWithIds.put(R.id.bus, 6);
        sViewsWithIds.put(R.id.pickup, 7);
        sViewsWithIds.put(R.id.two_wheels, 8);
        sViewsWithIds.put(R.id.vehicle_black, 9);
        sViewsWithIds.put(R.id.vehicle_gray, 10);
        sViewsWithIds.put(R.id.vehicle_white, 11);
        sViewsWithIds.put(R.id.vehicle_brown, 12);
        sViewsWithIds.put(R.id.vehicle_yellow, 13);
        sViewsWithIds.put(R.id.vehicle_green, 14);
        sViewsWithIds.put(R.id.vehicle_blue, 15);
        sViewsWithIds.put(R.id.vehicle_purple, 16);
        sViewsWithIds.put(R.id.vehicle_pink, 17);
        sViewsWithIds.put(R.id.vehicle_red, 18);
        sViewsWithIds.put(R.id.imvCenter, 19);
        sViewsWithIds.put(R.id.up_moving, 20);
        sViewsWithIds.put(R.id.up_right_moving, 21);
        sViewsWithIds.put(R.id.right_moving, 22);
        sViewsWithIds.put(R.id.down_right_moving, 23);
        sViewsWithIds.put(R.id.down_moving, 24);
        sViewsWithIds.put(R.id.down_left_moving, 25);
        sViewsWithIds.put(R.id.left_moving, 26);
        sViewsWithIds.put(R.id.up_left_moving, 27);
        sViewsWithIds.put(R.id.other, 28);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * The Button that receives mCallback1; it has no id entry in the map.
     */
    @NonNull
    private final android.widget.Button mboundView1;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    /**
     * 29 is the array size: slots 0 to 28, matching the highest index put into sViewsWithIds.
     */
    public FragmentSearchVehicleDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentSearchVehicleDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow the superclass parameter order, not slot order: for example, bus is slot
        // 6 but is the first view argument. The local field count is 0 because no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.CheckBox) bindings[28]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.CheckBox) bindings[18]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[13]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The tag only served to locate this view while mapping; clearing it leaves the view
        // untagged.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root so DataBindingUtil can look it up again from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.qualevan.viguard.generated.callback.OnClickListener(this, 1);
        // This runs after mCallback1 is created, because the rebind it schedules attaches that
        // callback to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 covers bindings that depend on no variable, here the click listener; bit
                // 0x1 (fragment) is left clear.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag is set, that is, between a setter or invalidateAll and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the same id that setFragment reports through notifyPropertyChanged; any other id
        // returns false and changes nothing.
        if (11 == variableId) {
            setFragment((com.qualevan.viguard.ui.search.VehicleDetailSearchFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.qualevan.viguard.ui.search.VehicleDetailSearchFragment Fragment) {
        // This sets only bit 0x1 and notifies observers. executeBindings applies nothing for that
        // bit alone, since the fragment is read only when the button is clicked.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs during the pass marks
        // new work instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.qualevan.viguard.ui.search.VehicleDetailSearchFragment fragment = mFragment;
        // Only a full invalidation (bit 0x2) reattaches the listener. For example, after
        // setFragment alone dirtyFlags is 0x1, and 0x1 & 0x2 is 0, so the button keeps the
        // listener it already has.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        com.qualevan.viguard.ui.search.VehicleDetailSearchFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // mFragment is read once into a local, so clicks before setFragment or after
        // setFragment(null) do nothing. sourceId is not checked, since mCallback1, with id 1, is
        // the only callback.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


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
