/*
 * Declares the typed binding for the fragment_detail_viewpager layout, which exposes only a
 * ViewPager and no bound variables. The static inflate and bind methods wrap ViewDataBinding
 * helpers with this layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts.
 */
package com.qualevan.viguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.qualevan.viguard.R;

public abstract class FragmentDetailViewpagerBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager viewpager;

  protected FragmentDetailViewpagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentDetailViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the inflated view is
    // returned unattached.
    return ViewDataBinding.<FragmentDetailViewpagerBinding>inflateInternal(inflater, R.layout.fragment_detail_viewpager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetailViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the view is inflated detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentDetailViewpagerBinding>inflateInternal(inflater, R.layout.fragment_detail_viewpager, null, false, component);
  }

  public static FragmentDetailViewpagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailViewpagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view that is the root of this layout and casts the binding found or created for
    // it.
    return (FragmentDetailViewpagerBinding)bind(component, view, R.layout.fragment_detail_viewpager);
  }
}
