/*
 * Wires the filter-search settings layout. It finds eleven views by id and hands them to the
 * superclass, and it keeps the root LinearLayout and two Buttons that have no entry in the id
 * table. Two click callbacks with source ids 1 and 2 share one dispatch method, and the first
 * binding pass, scheduled by invalidateAll in the constructor, attaches them. setFragment marks
 * bit 0x1, notifies property 11 and requests a rebind, but only the full bit 0x2 attaches
 * listeners. Clicks read mFragment at click time.
 */
package com.qualevan.viguard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualevan.viguard.R;

/**
 * The two tagged buttons call fragment.onLibraryClick() and fragment.onCameraClick() through the
 * generated callback listener.
 */
public class FragmentFilterSearchSettingBindingImpl extends FragmentFilterSearchSettingBinding implements com.qualevan.viguard.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id lands at its slot in the bindings array; slots 0 to 2 are left for the root and
        // the two buttons, which are found without ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_switch_face, 3);
        sViewsWithIds.put(R.id.iv_switch_people, 4);
        sViewsWithIds.put(R.id.detail_arrow_people, 5);
        sViewsWithIds.put(R.id.sv_people, 6);
        sViewsWithIds.put(R.id.tag_container_people, 7);
        sViewsWithIds.put(R.id.iv_switch_vehicle, 8);
        sViewsWithIds.put(R.id.detail_arrow_vehicle, 9);
        sViewsWithIds.put(R.id.sv_vehicle, 10);
        sViewsWithIds.put(R.id.tag_container_vehicle, 11);
        sViewsWithIds.put(R.id.tv_camera_name, 12);
        sViewsWithIds.put(R.id.detail_arrow_camera, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public FragmentFilterSearchSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root at 0, the buttons at 1 and 2, and the eleven ids at 3 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentFilterSearchSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slots are taken out of order: slot
        // 13 (detail_arrow_camera) becomes detailArrowCamera, slot 5 detailArrowPeople, and slot
        // 12 tvCameraName comes last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ScrollView) bindings[6]
            , (android.widget.ScrollView) bindings[10]
            , (co.lujun.androidtagview.TagContainerLayout) bindings[7]
            , (co.lujun.androidtagview.TagContainerLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        // Each setTag(null) clears the tag that was used to locate that button during mapping.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new com.qualevan.viguard.generated.callback.OnClickListener(this, 1);
        mCallback31 = new com.qualevan.viguard.generated.callback.OnClickListener(this, 2);
        // Schedules the pass that attaches both listeners; until it runs, the buttons do nothing
        // when tapped.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending fragment bit with the full bit 0x2.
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
        // Id 11 matches the id setFragment passes to notifyPropertyChanged; any other id returns
        // false.
        if (11 == variableId) {
            setFragment((com.qualevan.viguard.ui.search.FilterSearchSettingFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.qualevan.viguard.ui.search.FilterSearchSettingFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Example: after construction the mask is 0x2, and setFragment makes it 0x3, so the
            // next pass attaches both listeners. Once the first pass has run, setFragment leaves
            // only 0x1 and the pass attaches nothing, because the listeners already read the
            // fragment on each click.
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
        synchronized(this) {
            // Snapshot and clear together under the lock, so a setter that runs after this block
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.qualevan.viguard.ui.search.FilterSearchSettingFragment fragment = mFragment;
        // Only a full invalidation attaches listeners; a fragment change alone needs no view work.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback30);
            this.mboundView2.setOnClickListener(mCallback31);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 1 comes from mCallback30 on mboundView1.
            case 1: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // Read once into a local so the check and the call use the same fragment; with no
                // fragment set, the tap is a no-op.
                com.qualevan.viguard.ui.search.FilterSearchSettingFragment fragment = mFragment;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onLibraryClick();
                }
                break;
            }
            // Source id 2 comes from mCallback31 on mboundView2; any other id matches no case and
            // does nothing.
            case 2: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                com.qualevan.viguard.ui.search.FilterSearchSettingFragment fragment = mFragment;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onCameraClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
