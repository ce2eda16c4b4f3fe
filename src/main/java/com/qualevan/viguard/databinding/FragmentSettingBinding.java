/*
 * Gives direct access to the five id-bearing views of the settings layout: a header TextView, an
 * ExpandableListView, a sort TextView and two RadioButtons. It declares no layout variables. All
 * inflate and bind overloads pass R.layout.fragment_setting to ViewDataBinding, which returns a
 * concrete subclass that fills the fields through the protected constructor.
 */
package com.qualevan.viguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevan.viguard.R;

@SuppressWarnings("unchecked")
public abstract class FragmentSettingBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final RadioButton alarmDate;

  @NonNull
  public final TextView headerFilter;

  @NonNull
  public final ExpandableListView lvCategory;

  @NonNull
  public final RadioButton receiveDate;

  @NonNull
  public final TextView textviewSort;

  /**
   * Views arrive already cast by the subclass and are matched by position, so the argument order
   * must follow this parameter order.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton alarmDate, TextView headerFilter, ExpandableListView lvCategory,
      RadioButton receiveDate, TextView textviewSort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmDate = alarmDate;
    this.headerFilter = headerFilter;
    this.lvCategory = lvCategory;
    this.receiveDate = receiveDate;
    this.textviewSort = textviewSort;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller must attach getRoot() itself.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  public static FragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on this layout id selecting this binding type.
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }
}
