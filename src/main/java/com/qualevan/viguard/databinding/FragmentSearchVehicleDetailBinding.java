/*
 * Exposes every id-bearing view of the vehicle-detail search layout as a final field and holds the
 * layout's single variable, a VehicleDetailSearchFragment. The static inflate and bind methods all
 * hand R.layout.fragment_search_vehicle_detail to ViewDataBinding, which returns an instance of a
 * concrete subclass; that subclass fills the fields through the protected constructor and
 * implements setFragment. Callers inflate or bind first and then call setFragment, so that click
 * handling can reach the fragment. getFragment returns whatever was last set, which may be null.
 */
package com.qualevan.viguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevan.viguard.R;
import com.qualevan.viguard.ui.search.VehicleDetailSearchFragment;

@SuppressWarnings("unchecked")
public abstract class FragmentSearchVehicleDetailBinding extends ViewDataBinding {
  /**
   * The 27 view fields (16 ImageViews and 11 CheckBoxes) are assigned once in the constructor and
   * never reassigned; this class only holds references, and each widget keeps its own checked or
   * image state.
   */
  @NonNull
  public final ImageView bus;

  @NonNull
  public final ImageView downLeftMoving;

  @NonNull
  public final ImageView downMoving;

  @NonNull
  public final ImageView downRightMoving;

  @NonNull
  public final ImageView imvCenter;

  @NonNull
  public final ImageView leftMoving;

  @NonNull
  public final CheckBox other;

  @NonNull
  public final ImageView pickup;

  @NonNull
  public final ImageView rightMoving;

  @NonNull
  public final ImageView sedan;

  @NonNull
  public final ImageView suv;

  @NonNull
  public final ImageView truck1;

  @NonNull
  public final ImageView twoWheels;

  @NonNull
  public final ImageView upLeftMoving;

  @NonNull
  public final ImageView upMoving;

  @NonNull
  public final ImageView upRightMoving;

  @NonNull
  public final ImageView van;

  @NonNull
  public final CheckBox vehicleBlack;

  @NonNull
  public final CheckBox vehicleBlue;

  @NonNull
  public final CheckBox vehicleBrown;

  @NonNull
  public final CheckBox vehicleGray;

  @NonNull
  public final CheckBox vehicleGreen;

  @NonNull
  public final CheckBox vehiclePink;

  @NonNull
  public final CheckBox vehiclePurple;

  @NonNull
  public final CheckBox vehicleRed;

  @NonNull
  public final CheckBox vehicleWhite;

  @NonNull
  public final CheckBox vehicleYellow;

  /**
   * Layout variable read by the subclass's bindings and click callback; it is written only through
   * the subclass's setFragment and stays null until that is called.
   */
  @Bindable
  protected VehicleDetailSearchFragment mFragment;

  /**
   * Receives views the subclass has already looked up and cast. Because every view is matched by
   * position, the argument order must follow the parameter order exactly, or a field silently gets
   * the wrong view. _localFieldCount is passed straight through to ViewDataBinding.
   */
  protected FragmentSearchVehicleDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bus, ImageView downLeftMoving, ImageView downMoving,
      ImageView downRightMoving, ImageView imvCenter, ImageView leftMoving, CheckBox other,
      ImageView pickup, ImageView rightMoving, ImageView sedan, ImageView suv, ImageView truck1,
      ImageView twoWheels, ImageView upLeftMoving, ImageView upMoving, ImageView upRightMoving,
      ImageView van, CheckBox vehicleBlack, CheckBox vehicleBlue, CheckBox vehicleBrown,
      CheckBox vehicleGray, CheckBox vehicleGreen, CheckBox vehiclePink, CheckBox vehiclePurple,
      CheckBox vehicleRed, CheckBox vehicleWhite, CheckBox vehicleYellow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bus = bus;
    this.downLeftMoving = downLeftMoving;
    this.downMoving = downMoving;
    this.downRightMoving = downRightMoving;
    this.imvCenter = imvCenter;
    this.leftMoving = leftMoving;
    this.other = other;
    this.pickup = pickup;
    this.rightMoving = rightMoving;
    this.sedan = sedan;
    this.suv = suv;
    this.truck1 = truck1;
    this.twoWheels = twoWheels;
    this.upLeftMoving = upLeftMoving;
    this.upMoving = upMoving;
    this.upRightMoving = upRightMoving;
    this.van = van;
    this.vehicleBlack = vehicleBlack;
    this.vehicleBlue = vehicleBlue;
    this.vehicleBrown = vehicleBrown;
    this.vehicleGray = vehicleGray;
    this.vehicleGreen = vehicleGreen;
    this.vehiclePink = vehiclePink;
    this.vehiclePurple = vehiclePurple;
    this.vehicleRed = vehicleRed;
    this.vehicleWhite = vehicleWhite;
    this.vehicleYellow = vehicleYellow;
  }

  /**
   * Implementations must store the value in mFragment and schedule a rebind; null is accepted.
   */
  public abstract void setFragment(@Nullable VehicleDetailSearchFragment fragment);

  @Nullable
  public VehicleDetailSearchFragment getFragment() {
    return mFragment;
  }

  /**
   * Uses the default component set on DataBindingUtil; with attachToRoot true the inflated root is
   * added to root.
   */
  @NonNull
  public static FragmentSearchVehicleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed unchanged to inflateInternal together with this layout id; the other
   * inflate overloads end here or in the two-argument deprecated form.
   */
  @NonNull
  @Deprecated
  public static FragmentSearchVehicleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchVehicleDetailBinding>inflateInternal(inflater, R.layout.fragment_search_vehicle_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static FragmentSearchVehicleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchVehicleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchVehicleDetailBinding>inflateInternal(inflater, R.layout.fragment_search_vehicle_detail, null, false, component);
  }

  /**
   * For a view already inflated from this layout; uses the default component.
   */
  public static FragmentSearchVehicleDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchVehicleDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on this layout id selecting this binding type.
    return (FragmentSearchVehicleDetailBinding)bind(component, view, R.layout.fragment_search_vehicle_detail);
  }
}
