/*
 * Declares the typed view references and bindable variables for the search layout, and offers
 * static factories that inflate or wrap that layout. The factories go through ViewDataBinding,
 * which returns the concrete subclass; that subclass fills these fields and implements the
 * abstract setters. Callers then hold this type and pass in the fragment and the date-selection
 * flag through the setters.
 */
package com.qualevan.viguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qualevan.viguard.R;
import com.qualevan.viguard.ui.search.SearchFragment;

public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout buttonDateStart;

  @NonNull
  public final CollapsingToolbarLayout collapToolbar;

  @NonNull
  public final Spinner filterDaySpinner;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvEnterEnd;

  @NonNull
  public final TextView tvEnterStart;

  @NonNull
  public final TextView tvRange;

  @NonNull
  public final TextView tvStart;

  /**
   * Read by the click callbacks at click time, so it may be null until setFragment is called.
   */
  @Bindable
  protected SearchFragment mFragment;

  /**
   * Null is treated as false by the subclass when it sets the enabled state of the date controls.
   */
  @Bindable
  protected Boolean mIsEnableSelectDate;

  /**
   * Each view reference is assigned once here and never changes; the subclass passes them in
   * already cast from its binding slots.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, LinearLayout buttonDateStart, CollapsingToolbarLayout collapToolbar,
      Spinner filterDaySpinner, TextView tvEnd, TextView tvEnterEnd, TextView tvEnterStart,
      TextView tvRange, TextView tvStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.buttonDateStart = buttonDateStart;
    this.collapToolbar = collapToolbar;
    this.filterDaySpinner = filterDaySpinner;
    this.tvEnd = tvEnd;
    this.tvEnterEnd = tvEnterEnd;
    this.tvEnterStart = tvEnterStart;
    this.tvRange = tvRange;
    this.tvStart = tvStart;
  }

  /**
   * Implementations store the value and schedule a rebind; the getter below only reads the field.
   */
  public abstract void setFragment(@Nullable SearchFragment Fragment);

  @Nullable
  public SearchFragment getFragment() {
    return mFragment;
  }

  public abstract void setIsEnableSelectDate(@Nullable Boolean IsEnableSelectDate);

  @Nullable
  public Boolean getIsEnableSelectDate() {
    return mIsEnableSelectDate;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; the returned binding still wraps
    // the layout's own root view.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the inflated tree is detached and the caller must add binding.getRoot()
    // itself.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_search layout; ViewDataBinding looks up the layout
    // id to produce the matching subclass.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
