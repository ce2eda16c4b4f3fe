/*
 * Declares the view holder for the fragment_configuration layout: a host field, a port field and
 * an SSL checkbox, stored as final fields once by the constructor. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with R.layout.fragment_configuration.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(). No bindable
 * variables are declared, so callers read and write the views directly through these fields.
 */
package com.qualevan.viguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevan.viguard.R;

public abstract class FragmentConfigurationBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSsl;

  @NonNull
  public final EditText edtHost;

  @NonNull
  public final EditText edtPort;

  /**
   * _localFieldCount sizes the superclass's tracking of observed fields; the subclass in this
   * program passes 0.
   */
  protected FragmentConfigurationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbSsl, EditText edtHost, EditText edtPort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSsl = cbSsl;
    this.edtHost = edtHost;
    this.edtPort = edtPort;
  }

  @NonNull
  public static FragmentConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConfigurationBinding>inflateInternal(inflater, R.layout.fragment_configuration, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the returned root view is not attached to anything and must
    // be added by the caller.
    return ViewDataBinding.<FragmentConfigurationBinding>inflateInternal(inflater, R.layout.fragment_configuration, null, false, component);
  }

  public static FragmentConfigurationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConfigurationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_configuration for this cast to succeed.
    return (FragmentConfigurationBinding)bind(component, view, R.layout.fragment_configuration);
  }
}
