/*
 * Gives typed access to the fingerprint login sheet: the btCancel Button, the textFinger TextView
 * and a LoginViewModel variable whose setter a subclass supplies. Every static inflate and bind
 * overload ends in ViewDataBinding with R.layout.bottom_sheet_login_fingerprint, and the overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.qualevan.viguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevan.viguard.R;
import com.qualevan.viguard.ui.login.LoginViewModel;

public abstract class BottomSheetLoginFingerprintBinding extends ViewDataBinding {
  @NonNull
  public final Button btCancel;

  @NonNull
  public final TextView textFinger;

  /**
   * getViewModel returns this field; only a subclass's setViewModel assigns it, so it is null
   * until that runs.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Receives views already looked up in the inflated layout; it only stores them and hands the
   * root and local field count to ViewDataBinding.
   */
  protected BottomSheetLoginFingerprintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btCancel, TextView textFinger) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCancel = btCancel;
    this.textFinger = textFinger;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BottomSheetLoginFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetLoginFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged, with their LayoutInflater.inflate meaning.
    return ViewDataBinding.<BottomSheetLoginFingerprintBinding>inflateInternal(inflater, R.layout.bottom_sheet_login_fingerprint, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetLoginFingerprintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetLoginFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<BottomSheetLoginFingerprintBinding>inflateInternal(inflater, R.layout.bottom_sheet_login_fingerprint, null, false, component);
  }

  public static BottomSheetLoginFingerprintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetLoginFingerprintBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already attached to the view when one exists, otherwise binds the view
    // against this layout.
    return (BottomSheetLoginFingerprintBinding)bind(component, view, R.layout.bottom_sheet_login_fingerprint);
  }
}
