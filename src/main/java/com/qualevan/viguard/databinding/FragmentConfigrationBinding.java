/*
 * Exposes the six identified views of the fragment_configration layout (the btSignOut Button, a
 * SwitchCompat and four TextViews) together with a ConfigurationViewModel layout variable. All
 * static factories end in the library's inflateInternal or bind with
 * R.layout.fragment_configration and cast the result. The constructor only copies the view
 * references it receives.
 */
package com.qualevan.viguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevan.viguard.R;
import com.qualevan.viguard.ui.configration.ConfigurationViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentConfigrationBinding extends ViewDataBinding {
  @NonNull
  public final Button btSignOut;

  @NonNull
  public final TextView headerAboutText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView pushNotificatonText;

  @NonNull
  public final SwitchCompat switchNotify;

  @NonNull
  public final TextView versionNumber;

  /**
   * Backing field for the viewModel variable. setViewModel is abstract, so how a new value reaches
   * the views is left to the concrete binding, while getViewModel simply returns what was stored.
   */
  @Bindable
  protected ConfigurationViewModel mViewModel;

  protected FragmentConfigrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btSignOut, TextView headerAboutText, TextView headerText, TextView pushNotificatonText,
      SwitchCompat switchNotify, TextView versionNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSignOut = btSignOut;
    this.headerAboutText = headerAboutText;
    this.headerText = headerText;
    this.pushNotificatonText = pushNotificatonText;
    this.switchNotify = switchNotify;
    this.versionNumber = versionNumber;
  }

  public abstract void setViewModel(@Nullable ConfigurationViewModel viewModel);

  @Nullable
  public ConfigurationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentConfigrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component overload; attachToRoot true adds the inflated tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentConfigrationBinding)inflateInternal(inflater, R.layout.fragment_configration, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfigrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, routed through the deprecated component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentConfigrationBinding)inflateInternal(inflater, R.layout.fragment_configration, null, false, component);
  }

  @NonNull
  public static FragmentConfigrationBinding bind(@NonNull View view) {
    // The view should already be inflated from fragment_configration; this only wraps it using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConfigrationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's ViewDataBinding result to this type.
    return (FragmentConfigrationBinding)bind(component, view, R.layout.fragment_configration);
  }
}
