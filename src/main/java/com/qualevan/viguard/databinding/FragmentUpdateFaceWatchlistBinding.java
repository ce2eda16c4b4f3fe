/*
 * Exposes the 24 id-bearing views of the face-watchlist update layout as final fields and holds
 * its two layout variables, an UpdateFaceWatchListFragment and a SectionFaceMatchinglist item. A
 * concrete subclass is obtained through the static inflate and bind methods, which pass
 * R.layout.fragment_update_face_watchlist to ViewDataBinding. That subclass fills the fields
 * through the protected constructor and implements setFragment and setItem. Callers inflate or
 * bind first and then supply the fragment and the item; each getter returns whatever was last set,
 * which may be null.
 */
package com.qualevan.viguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualevan.viguard.R;
import com.qualevan.viguard.customview.DynamicSeekBarView;
import com.qualevan.viguard.data.model.SectionFaceMatchinglist;
import com.qualevan.viguard.ui.playback.UpdateFaceWatchListFragment;

@SuppressWarnings("unchecked")
public abstract class FragmentUpdateFaceWatchlistBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor; the widgets keep their own text, checked
   * and image state, and this class only holds references.
   */
  @NonNull
  public final EditText age;

  @NonNull
  public final ImageView btnAddImage;

  @NonNull
  public final Button btnOpenCamera;

  @NonNull
  public final Button cancelFaceWatchlist;

  /**
   * Typed as DynamicSeekBarView, so the subclass's cast fails if the layout puts a different view
   * under this id.
   */
  @NonNull
  public final DynamicSeekBarView defaultSeekbar;

  @NonNull
  public final RadioButton deleteRegistration;

  @NonNull
  public final RadioButton disableMatching;

  @NonNull
  public final EditText edtCategory;

  @NonNull
  public final TextView faceWatchlistExpireDate;

  @NonNull
  public final RadioButton female;

  @NonNull
  public final TextView headerFilter;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvImage;

  @NonNull
  public final EditText lastname;

  @NonNull
  public final RadioButton male;

  @NonNull
  public final RadioButton matchingOff;

  @NonNull
  public final RadioButton matchingOn;

  @NonNull
  public final EditText name;

  @NonNull
  public final RadioButton other;

  @NonNull
  public final RecyclerView rcvImage;

  @NonNull
  public final EditText remarks;

  @NonNull
  public final Button saveFaceWatchlist;

  @NonNull
  public final TextView spinCategory;

  @NonNull
  public final CheckBox validityPeriodCheck;

  /**
   * Layout variable written only through the subclass's setFragment; it stays null until that is
   * called.
   */
  @Bindable
  protected UpdateFaceWatchListFragment mFragment;

  /**
   * Second layout variable, set through setItem; it may be null.
   */
  @Bindable
  protected SectionFaceMatchinglist mItem;

  /**
   * Views arrive already cast by the subclass and are matched by position, so the 24 arguments
   * must follow this parameter order exactly. _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  protected FragmentUpdateFaceWatchlistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText age, ImageView btnAddImage, Button btnOpenCamera,
      Button cancelFaceWatchlist, DynamicSeekBarView defaultSeekbar, RadioButton deleteRegistration,
      RadioButton disableMatching, EditText edtCategory, TextView faceWatchlistExpireDate,
      RadioButton female, TextView headerFilter, ImageView imvBack, ImageView imvImage,
      EditText lastname, RadioButton male, RadioButton matchingOff, RadioButton matchingOn,
      EditText name, RadioButton other, RecyclerView rcvImage, EditText remarks,
      Button saveFaceWatchlist, TextView spinCategory, CheckBox validityPeriodCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.age = age;
    this.btnAddImage = btnAddImage;
    this.btnOpenCamera = btnOpenCamera;
    this.cancelFaceWatchlist = cancelFaceWatchlist;
    this.defaultSeekbar = defaultSeekbar;
    this.deleteRegistration = deleteRegistration;
    this.disableMatching = disableMatching;
    this.edtCategory = edtCategory;
    this.faceWatchlistExpireDate = faceWatchlistExpireDate;
    this.female = female;
    this.headerFilter = headerFilter;
    this.imvBack = imvBack;
    this.imvImage = imvImage;
    this.lastname = lastname;
    this.male = male;
    this.matchingOff = matchingOff;
    this.matchingOn = matchingOn;
    this.name = name;
    this.other = other;
    this.rcvImage = rcvImage;
    this.remarks = remarks;
    this.saveFaceWatchlist = saveFaceWatchlist;
    this.spinCategory = spinCategory;
    this.validityPeriodCheck = validityPeriodCheck;
  }

  /**
   * Implementations must store the value in mFragment and schedule a rebind; null is accepted.
   */
  public abstract void setFragment(@Nullable UpdateFaceWatchListFragment fragment);

  @Nullable
  public UpdateFaceWatchListFragment getFragment() {
    return mFragment;
  }

  /**
   * Implementations must store the value in mItem and schedule a rebind; null is accepted.
   */
  public abstract void setItem(@Nullable SectionFaceMatchinglist item);

  @Nullable
  public SectionFaceMatchinglist getItem() {
    return mItem;
  }

  @NonNull
  public static FragmentUpdateFaceWatchlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil; with attachToRoot true the root is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpdateFaceWatchlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed unchanged to inflateInternal together with this layout id.
    return ViewDataBinding.<FragmentUpdateFaceWatchlistBinding>inflateInternal(inflater, R.layout.fragment_update_face_watchlist, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUpdateFaceWatchlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpdateFaceWatchlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller must attach getRoot() itself.
    return ViewDataBinding.<FragmentUpdateFaceWatchlistBinding>inflateInternal(inflater, R.layout.fragment_update_face_watchlist, null, false, component);
  }

  public static FragmentUpdateFaceWatchlistBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpdateFaceWatchlistBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on this layout id selecting this binding type.
    return (FragmentUpdateFaceWatchlistBinding)bind(component, view, R.layout.fragment_update_face_watchlist);
  }
}
