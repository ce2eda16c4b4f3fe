/*
 * Holds final references to the 23 identified views of the fragment_add_registration layout, plus
 * one RegistrationPlayBackFragment layout variable. The views include EditTexts, RadioButtons, a
 * CheckBox, ImageViews, Buttons, a RecyclerView and a DynamicSeekBarView. Every static factory
 * ends in the library's inflateInternal or bind with R.layout.fragment_add_registration and casts
 * the result to this type, so the layout resource and this class must stay in step. The
 * constructor only copies references; which inflated view fills which parameter is decided by the
 * concrete binding.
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
import com.qualevan.viguard.ui.playback.RegistrationPlayBackFragment;

@SuppressWarnings("unchecked")
public abstract class FragmentAddRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final EditText age;

  @NonNull
  public final RadioButton arbitrary;

  @NonNull
  public final ImageView btnAddImage;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final CheckBox dateCheckbox;

  @NonNull
  public final DynamicSeekBarView defaultSeekbar;

  @NonNull
  public final RadioButton deleteRegistration;

  @NonNull
  public final RadioButton disableMatching;

  @NonNull
  public final EditText edtCategory;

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
  public final RecyclerView rcvImage;

  @NonNull
  public final EditText remarks;

  @NonNull
  public final Button saveRegistration;

  @NonNull
  public final TextView spinCategory;

  @NonNull
  public final TextView tvDate;

  /**
   * Layout variable for the fragment. getFragment returns whatever setFragment stored, and the
   * field stays null until it is set.
   */
  @Bindable
  protected RegistrationPlayBackFragment mFragment;

  /**
   * Parameters run in alphabetical order of field name, not in layout order, so a caller must
   * match views to parameters by name. Each reference is stored exactly as given.
   */
  protected FragmentAddRegistrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText age, RadioButton arbitrary, ImageView btnAddImage,
      Button btnCancel, CheckBox dateCheckbox, DynamicSeekBarView defaultSeekbar,
      RadioButton deleteRegistration, RadioButton disableMatching, EditText edtCategory,
      RadioButton female, TextView headerFilter, ImageView imvBack, ImageView imvImage,
      EditText lastname, RadioButton male, RadioButton matchingOff, RadioButton matchingOn,
      EditText name, RecyclerView rcvImage, EditText remarks, Button saveRegistration,
      TextView spinCategory, TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.age = age;
    this.arbitrary = arbitrary;
    this.btnAddImage = btnAddImage;
    this.btnCancel = btnCancel;
    this.dateCheckbox = dateCheckbox;
    this.defaultSeekbar = defaultSeekbar;
    this.deleteRegistration = deleteRegistration;
    this.disableMatching = disableMatching;
    this.edtCategory = edtCategory;
    this.female = female;
    this.headerFilter = headerFilter;
    this.imvBack = imvBack;
    this.imvImage = imvImage;
    this.lastname = lastname;
    this.male = male;
    this.matchingOff = matchingOff;
    this.matchingOn = matchingOn;
    this.name = name;
    this.rcvImage = rcvImage;
    this.remarks = remarks;
    this.saveRegistration = saveRegistration;
    this.spinCategory = spinCategory;
    this.tvDate = tvDate;
  }

  public abstract void setFragment(@Nullable RegistrationPlayBackFragment fragment);

  @Nullable
  public RegistrationPlayBackFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentAddRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component. attachToRoot true adds
    // the inflated tree to root; false only uses root, if non-null, for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentAddRegistrationBinding)inflateInternal(inflater, R.layout.fragment_add_registration, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container until
    // it is added somewhere.
    return (FragmentAddRegistrationBinding)inflateInternal(inflater, R.layout.fragment_add_registration, null, false, component);
  }

  @NonNull
  public static FragmentAddRegistrationBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated. It should be the root of fragment_add_registration,
    // because that is the layout id passed on below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddRegistrationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Component overload behind bind(View); the cast narrows the library's ViewDataBinding result
    // to this type.
    return (FragmentAddRegistrationBinding)bind(component, view, R.layout.fragment_add_registration);
  }
}
