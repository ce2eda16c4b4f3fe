/*
 * Base binding for group_item_search_filter, a layout with no exposed views and no variables, so
 * the class only offers ways to obtain a binding. The inflate overloads inflate the layout,
 * optionally under a parent and attached to it, and the bind overloads wrap a view already
 * inflated from it. The overloads without a component pass DataBindingUtil's default one.
 */
package com.qualevan.viguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevan.viguard.R;

public abstract class GroupItemSearchFilterBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; there are no view fields to assign.
   */
  protected GroupItemSearchFilterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static GroupItemSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupItemSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given it supplies layout params; the view is attached only if attachToRoot is
    // true.
    return ViewDataBinding.<GroupItemSearchFilterBinding>inflateInternal(inflater, R.layout.group_item_search_filter, root, attachToRoot, component);
  }

  @NonNull
  public static GroupItemSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupItemSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<GroupItemSearchFilterBinding>inflateInternal(inflater, R.layout.group_item_search_filter, null, false, component);
  }

  public static GroupItemSearchFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupItemSearchFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library result to this type for a view already inflated from
    // group_item_search_filter.
    return (GroupItemSearchFilterBinding)bind(component, view, R.layout.group_item_search_filter);
  }
}
