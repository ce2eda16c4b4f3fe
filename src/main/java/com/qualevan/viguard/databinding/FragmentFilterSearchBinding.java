/*
 * Exposes the face, people and vehicle CheckBoxes of fragment_filter_search together with a
 * bindable FilterSearchFragment variable. Static factories inflate that layout or bind a view
 * already inflated from it. The three checkbox fields are assigned once in the constructor and
 * never change. Subclasses implement setFragment.
 */
package com.qualevan.viguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevan.viguard.R;
import com.qualevan.viguard.ui.search.FilterSearchFragment;

public abstract class FragmentFilterSearchBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox faceCheckbox;

  @NonNull
  public final CheckBox peopleCheckbox;

  @NonNull
  public final CheckBox vehicleCheckbox;

  @Bindable
  protected FilterSearchFragment mFragment;

  protected FragmentFilterSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox faceCheckbox, CheckBox peopleCheckbox, CheckBox vehicleCheckbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.faceCheckbox = faceCheckbox;
    this.peopleCheckbox = peopleCheckbox;
    this.vehicleCheckbox = vehicleCheckbox;
  }

  public abstract void setFragment(@Nullable FilterSearchFragment fragment);

  @Nullable
  public FilterSearchFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentFilterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the inflated root is added to root,
    // otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFilterSearchBinding>inflateInternal(inflater, R.layout.fragment_filter_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFilterSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false keeps the inflated view detached.
    return ViewDataBinding.<FragmentFilterSearchBinding>inflateInternal(inflater, R.layout.fragment_filter_search, null, false, component);
  }

  public static FragmentFilterSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilterSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from fragment_filter_search.
    return (FragmentFilterSearchBinding)bind(component, view, R.layout.fragment_filter_search);
  }
}
