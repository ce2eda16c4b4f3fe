/*
 * Exposes the login layout's button, two text fields and background image as typed fields, plus
 * two bindable variables: the login fragment and its view model. Instances come from the static
 * inflate and bind methods, which pass the fragment_login resource to ViewDataBinding. The
 * concrete subclass supplies the views to the constructor and implements the setters that store
 * each variable and refresh the views.
 */
package com.qualevan.viguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevan.viguard.R;
import com.qualevan.viguard.ui.login.LoginFragment;
import com.qualevan.viguard.ui.login.LoginViewModel;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btLogin;

  @NonNull
  public final EditText edtId;

  @NonNull
  public final EditText edtPass;

  @NonNull
  public final ImageView imageBackground;

  /**
   * Both variables are null until their setters run; the getters return the stored value without
   * any check.
   */
  @Bindable
  protected LoginFragment mFragment;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Views must arrive in this order: the button, the ID field, the password field, then the
   * background image. The two EditText parameters share a type, so swapping them would still
   * compile.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btLogin, EditText edtId, EditText edtPass, ImageView imageBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btLogin = btLogin;
    this.edtId = edtId;
    this.edtPass = edtPass;
    this.imageBackground = imageBackground;
  }

  /**
   * FragmentLoginBindingImpl stores the fragment, sets its dirty bit and requests a rebind.
   */
  public abstract void setFragment(@Nullable LoginFragment fragment);

  @Nullable
  public LoginFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A deprecated overload that lets a caller pass its own binding component. The returned root has
   * no parent.
   */
  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is needed because the base bind method returns the general ViewDataBinding type.
   */
  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
