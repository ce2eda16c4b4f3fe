/*
 * Declares the view holder for the fragment_detail_camera_search layout. It holds a top
 * LinearLayout, four TriStatesCheckBox views (all, face, person and vehicle), an image view beside
 * each of the last three, and a RecyclerView. All are final fields set once in the constructor.
 * The static inflate and bind overloads route to ViewDataBinding with
 * R.layout.fragment_detail_camera_search, using the default component when none is given. With no
 * bindable variables, any checkbox state or list content is managed by code that reads these
 * fields.
 */
package com.qualevan.viguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualevan.viguard.R;
import com.qualevan.viguard.customview.TriStatesCheckBox;

public abstract class FragmentDetailCameraSearchBinding extends ViewDataBinding {
  @NonNull
  public final TriStatesCheckBox cbAll;

  @NonNull
  public final TriStatesCheckBox cbFace;

  @NonNull
  public final TriStatesCheckBox cbPerson;

  @NonNull
  public final TriStatesCheckBox cbVehicle;

  @NonNull
  public final ImageView imvFace;

  @NonNull
  public final ImageView imvPerson;

  @NonNull
  public final ImageView imvVehicle;

  @NonNull
  public final LinearLayout lnTop;

  @NonNull
  public final RecyclerView rcv;

  /**
   * Fields are assigned in parameter order, so a subclass must pass the views in exactly this
   * order, not in their layout order.
   */
  protected FragmentDetailCameraSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TriStatesCheckBox cbAll, TriStatesCheckBox cbFace,
      TriStatesCheckBox cbPerson, TriStatesCheckBox cbVehicle, ImageView imvFace, ImageView imvPerson,
      ImageView imvVehicle, LinearLayout lnTop, RecyclerView rcv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAll = cbAll;
    this.cbFace = cbFace;
    this.cbPerson = cbPerson;
    this.cbVehicle = cbVehicle;
    this.imvFace = imvFace;
    this.imvPerson = imvPerson;
    this.imvVehicle = imvVehicle;
    this.lnTop = lnTop;
    this.rcv = rcv;
  }

  @NonNull
  public static FragmentDetailCameraSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so this and the deprecated overload produce the same
    // binding type.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailCameraSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which concrete binding the library builds for the inflated views.
    return ViewDataBinding.<FragmentDetailCameraSearchBinding>inflateInternal(inflater, R.layout.fragment_detail_camera_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetailCameraSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailCameraSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root itself.
    return ViewDataBinding.<FragmentDetailCameraSearchBinding>inflateInternal(inflater, R.layout.fragment_detail_camera_search, null, false, component);
  }

  public static FragmentDetailCameraSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailCameraSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from fragment_detail_camera_search for this cast to
    // succeed.
    return (FragmentDetailCameraSearchBinding)bind(component, view, R.layout.fragment_detail_camera_search);
  }
}
