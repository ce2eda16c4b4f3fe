/*
 * Holds the views of fragment_filter_search_setting that code can reach: the switch and arrow
 * ImageViews, the people and vehicle ScrollViews with their TagContainerLayouts, and the camera
 * name TextView. It also holds a bindable FilterSearchSettingFragment. The constructor assigns
 * every field once, and subclasses implement setFragment to decide how the fragment drives the
 * views. Static inflate and bind methods create an instance either by inflating the layout or by
 * binding a view already inflated from it.
 */
package com.qualevan.viguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.lujun.androidtagview.TagContainerLayout;

import com.qualevan.viguard.R;
import com.qualevan.viguard.ui.search.FilterSearchSettingFragment;

public abstract class FragmentFilterSearchSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView detailArrowCamera;

  @NonNull
  public final ImageView detailArrowPeople;

  @NonNull
  public final ImageView detailArrowVehicle;

  @NonNull
  public final ImageView ivSwitchFace;

  @NonNull
  public final ImageView ivSwitchPeople;

  @NonNull
  public final ImageView ivSwitchVehicle;

  @NonNull
  public final ScrollView svPeople;

  @NonNull
  public final ScrollView svVehicle;

  @NonNull
  public final TagContainerLayout tagContainerPeople;

  @NonNull
  public final TagContainerLayout tagContainerVehicle;

  @NonNull
  public final TextView tvCameraName;

  @Bindable
  protected FilterSearchSettingFragment mFragment;

  protected FragmentFilterSearchSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView detailArrowCamera, ImageView detailArrowPeople,
      ImageView detailArrowVehicle, ImageView ivSwitchFace, ImageView ivSwitchPeople,
      ImageView ivSwitchVehicle, ScrollView svPeople, ScrollView svVehicle,
      TagContainerLayout tagContainerPeople, TagContainerLayout tagContainerVehicle,
      TextView tvCameraName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailArrowCamera = detailArrowCamera;
    this.detailArrowPeople = detailArrowPeople;
    this.detailArrowVehicle = detailArrowVehicle;
    this.ivSwitchFace = ivSwitchFace;
    this.ivSwitchPeople = ivSwitchPeople;
    this.ivSwitchVehicle = ivSwitchVehicle;
    this.svPeople = svPeople;
    this.svVehicle = svVehicle;
    this.tagContainerPeople = tagContainerPeople;
    this.tagContainerVehicle = tagContainerVehicle;
    this.tvCameraName = tvCameraName;
  }

  public abstract void setFragment(@Nullable FilterSearchSettingFragment fragment);

  @Nullable
  public FilterSearchSettingFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentFilterSearchSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component; attachToRoot true adds the inflated root to root, while false only
    // borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterSearchSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFilterSearchSettingBinding>inflateInternal(inflater, R.layout.fragment_filter_search_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFilterSearchSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the returned root is detached and the caller must add it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterSearchSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false keeps the inflated view detached from any parent.
    return ViewDataBinding.<FragmentFilterSearchSettingBinding>inflateInternal(inflater, R.layout.fragment_filter_search_setting, null, false, component);
  }

  public static FragmentFilterSearchSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilterSearchSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_filter_search_setting.
    return (FragmentFilterSearchSettingBinding)bind(component, view, R.layout.fragment_filter_search_setting);
  }
}
