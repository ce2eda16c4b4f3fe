/*
 * Concrete binding for fragment_add_registration. One pass of mapBindings over the inflated tree
 * fills a 24-slot array: slot 0 is the ScrollView root and slots 1 to 23 are the views registered
 * in sViewsWithIds. Each slot is then cast and passed to the matching superclass field. Pending
 * work is tracked in a 64-bit dirty mask that is read and written only under the object lock. The
 * fragment variable is stored by setFragment, reached through setVariable with id 11, and
 * executeBindings writes no view properties.
 */
package com.qualevan.viguard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualevan.viguard.R;

public class FragmentAddRegistrationBindingImpl extends FragmentAddRegistrationBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each id's value is its index in the bindings array. Every number must be unique and less than
   * the 24 passed to mapBindings.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.imvBack, 1);
    sViewsWithIds.put(R.id.header_filter, 2);
    sViewsWithIds.put(R.id.imvImage, 3);
    sViewsWithIds.put(R.id.rcv_image, 4);
    sViewsWithIds.put(R.id.btn_add_image, 5);
    sViewsWithIds.put(R.id.name, 6);
    sViewsWithIds.put(R.id.lastname, 7);
    sViewsWithIds.put(R.id.age, 8);
    sViewsWithIds.put(R.id.male, 9);
    sViewsWithIds.put(R.id.female, 10);
    sViewsWithIds.put(R.id.arbitrary, 11);
    sViewsWithIds.put(R.id.remarks, 12);
    sViewsWithIds.put(R.id.edt_category, 13);
    sViewsWithIds.put(R.id.spinCategory, 14);
    sViewsWithIds.put(R.id.matchingOn, 15);
    sViewsWithIds.put(R.id.matchingOff, 16);
    sViewsWithIds.put(R.id.default_seekbar, 17);
    sViewsWithIds.put(R.id.date_checkbox, 18);
    sViewsWithIds.put(R.id.tvDate, 19);
    sViewsWithIds.put(R.id.disable_matching, 20);
    sViewsWithIds.put(R.id.delete_registration, 21);
    sViewsWithIds.put(R.id.btnCancel, 22);
    sViewsWithIds.put(R.id.save_registration, 23);
  }
  // views
  @NonNull
  private final android.widget.ScrollView mboundView0;

  public FragmentAddRegistrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 24 is the array size: the root in slot 0 plus the 23 ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private FragmentAddRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass's alphabetical parameter order, so the indexes jump around:
    // age takes slot 8, arbitrary slot 11 and btnAddImage slot 5. Reordering this list without
    // checking the table above would put a view into the wrong field or fail the cast.
    super(bindingComponent, root, 0
      , (android.widget.EditText) bindings[8]
      , (android.widget.RadioButton) bindings[11]
      , (android.widget.ImageView) bindings[5]
      , (android.widget.Button) bindings[22]
      , (android.widget.CheckBox) bindings[18]
      , (com.qualevan.viguard.customview.DynamicSeekBarView) bindings[17]
      , (android.widget.RadioButton) bindings[21]
      , (android.widget.RadioButton) bindings[20]
      , (android.widget.EditText) bindings[13]
      , (android.widget.RadioButton) bindings[10]
      , (android.widget.TextView) bindings[2]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.EditText) bindings[7]
      , (android.widget.RadioButton) bindings[9]
      , (android.widget.RadioButton) bindings[16]
      , (android.widget.RadioButton) bindings[15]
      , (android.widget.EditText) bindings[6]
      , (androidx.recyclerview.widget.RecyclerView) bindings[4]
      , (android.widget.EditText) bindings[12]
      , (android.widget.Button) bindings[23]
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[19]
      );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    // Clears the tag left on the root view. After that, setRootTag records this binding on root
    // and invalidateAll schedules the first rebind.
    this.mboundView0.setTag(null);
    setRootTag(root);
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
    // 11 is the generated variable id of fragment
    if (11 == variableId) {
      setFragment((com.qualevan.viguard.ui.playback.RegistrationPlayBackFragment) variable);
    }
    else {
      // Any id other than 11 leaves the variable untouched and returns false, so the caller can
      // tell that the variable is not declared in this layout.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(@Nullable com.qualevan.viguard.ui.playback.RegistrationPlayBackFragment Fragment) {
    this.mFragment = Fragment;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the mask under the lock makes hasPendingBindings return false until
    // invalidateAll sets a flag again.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
