/*
 * Concrete binding for the fingerprint sheet: it maps the inflated views into the base fields and
 * keeps pending work in one dirty-flag word. executeBindings makes no view updates, so setting the
 * view model only stores it and a rebind only clears the flags.
 */
package com.qualevan.viguard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualevan.viguard.R;

public class BottomSheetLoginFingerprintBindingImpl extends BottomSheetLoginFingerprintBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // The values are indices into the array that mapBindings fills; index 0 is the root
    // LinearLayout, so these take slots 1 and 2 of the 3 requested below.
    sViewsWithIds.put(R.id.text_finger, 1);
    sViewsWithIds.put(R.id.bt_cancel, 2);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public BottomSheetLoginFingerprintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private BottomSheetLoginFingerprintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[2]
      , (android.widget.TextView) bindings[1]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0x2, replacing the all-ones start value, so hasPendingBindings reports
        // true until executeBindings next clears it.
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
    // 14 is the variable id this class maps to viewModel; any other id is refused by returning
    // false.
    if (14 == variableId) {
      setViewModel((com.qualevan.viguard.ui.login.LoginViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.qualevan.viguard.ui.login.LoginViewModel ViewModel) {
    this.mViewModel = ViewModel;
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
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
