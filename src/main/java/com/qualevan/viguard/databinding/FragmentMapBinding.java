/*
 * Holds typed references to the map layout's frame, header text, zoomable map image and spinner,
 * plus one bindable Boolean, isMapDetail, that decides which of the header and the spinner is
 * shown. The static methods create instances from the fragment_map resource through
 * ViewDataBinding. The concrete subclass fills the view fields and implements setIsMapDetail.
 */
package com.qualevan.viguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevan.viguard.R;
import com.qualevan.viguard.customview.ZoomableImageView;

public abstract class FragmentMapBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameMap;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ZoomableImageView imageMap;

  @NonNull
  public final Spinner mapSpinner;

  /**
   * Null until setIsMapDetail runs; the getter returns it unchanged, so callers must handle null.
   */
  @Bindable
  protected Boolean mIsMapDetail;

  /**
   * Arguments follow the order frame, header text, map image, spinner; the subclass passes them in
   * this order from its bindings array.
   */
  protected FragmentMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameMap, TextView headerText, ZoomableImageView imageMap, Spinner mapSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameMap = frameMap;
    this.headerText = headerText;
    this.imageMap = imageMap;
    this.mapSpinner = mapSpinner;
  }

  /**
   * FragmentMapBindingImpl stores the flag and requests a rebind that flips the visibility of
   * headerText and mapSpinner.
   */
  public abstract void setIsMapDetail(@Nullable Boolean isMapDetail);

  @Nullable
  public Boolean getIsMapDetail() {
    return mIsMapDetail;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMapBinding>inflateInternal(inflater, R.layout.fragment_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A deprecated overload for a caller-supplied binding component. The returned root is not
   * attached to any parent.
   */
  @NonNull
  @Deprecated
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMapBinding>inflateInternal(inflater, R.layout.fragment_map, null, false, component);
  }

  public static FragmentMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is needed because the base bind method returns the general ViewDataBinding type.
   */
  @Deprecated
  public static FragmentMapBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMapBinding)bind(component, view, R.layout.fragment_map);
  }
}
