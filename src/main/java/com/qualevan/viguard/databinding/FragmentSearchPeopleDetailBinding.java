/*
 * Declares the people-detail search binding: one non-null final field per view of the
 * fragment_search_people_detail layout, plus a bindable PeopleDetailSearchFragment reference. A
 * subclass supplies the views through the protected constructor and implements setFragment;
 * getFragment reads the shared mFragment field. The static inflate overloads inflate the layout by
 * its resource id, and the bind overloads attach to a view already inflated from it. Each overload
 * without a component argument passes DataBindingUtil's default component on to the overload that
 * takes one.
 */
package com.qualevan.viguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevan.viguard.R;
import com.qualevan.viguard.ui.search.PeopleDetailSearchFragment;

public abstract class FragmentSearchPeopleDetailBinding extends ViewDataBinding {
  /**
   * Every view field is final and set exactly once in the constructor, so a reference never
   * changes for the life of the binding; the non-null annotation relies on the subclass passing a
   * real view for each one.
   */
  @NonNull
  public final LinearLayout ageLayout;

  @NonNull
  public final CheckBox beard;

  @NonNull
  public final LinearLayout beardLayout;

  @NonNull
  public final CheckBox bottomBlack;

  @NonNull
  public final CheckBox bottomBlue;

  @NonNull
  public final CheckBox bottomBrown;

  @NonNull
  public final LinearLayout bottomColor;

  @NonNull
  public final CheckBox bottomGray;

  @NonNull
  public final CheckBox bottomGreen;

  @NonNull
  public final CheckBox bottomOrange;

  @NonNull
  public final CheckBox bottomPink;

  @NonNull
  public final CheckBox bottomPurple;

  @NonNull
  public final CheckBox bottomRed;

  @NonNull
  public final CheckBox bottomWhite;

  @NonNull
  public final CheckBox bottomYellow;

  @NonNull
  public final LinearLayout bottomsType;

  @NonNull
  public final ImageView btnMask;

  @NonNull
  public final ImageView btnNonMask;

  @NonNull
  public final CheckBox colorImage;

  @NonNull
  public final Button deselectAllButton;

  @NonNull
  public final ImageView downLeftMoving;

  @NonNull
  public final ImageView downMoving;

  @NonNull
  public final ImageView downRightMoving;

  @NonNull
  public final CheckBox femaleCheckbox;

  @NonNull
  public final LinearLayout genderLayout;

  @NonNull
  public final LinearLayout glassesLayout;

  @NonNull
  public final ImageView hageHair;

  @NonNull
  public final CheckBox hairBlack;

  @NonNull
  public final CheckBox hairBrown;

  @NonNull
  public final LinearLayout hairColor;

  @NonNull
  public final CheckBox hairGold;

  @NonNull
  public final CheckBox hairGray;

  @NonNull
  public final LinearLayout hairType;

  @NonNull
  public final CheckBox hairWhite;

  @NonNull
  public final TextView headerFilter;

  @NonNull
  public final CheckBox highOld;

  @NonNull
  public final CheckBox highestOld;

  @NonNull
  public final ImageView imvCenter;

  @NonNull
  public final ImageView leftMoving;

  @NonNull
  public final ImageView longBottom;

  @NonNull
  public final ImageView longHair;

  @NonNull
  public final CheckBox maleCheckbox;

  @NonNull
  public final CheckBox mask;

  @NonNull
  public final LinearLayout maskLayout;

  @NonNull
  public final CheckBox mediumOld;

  @NonNull
  public final CheckBox nobeard;

  @NonNull
  public final CheckBox noglass;

  @NonNull
  public final CheckBox nomask;

  @NonNull
  public final CheckBox oldest;

  @NonNull
  public final TextView otherFilter;

  @NonNull
  public final CheckBox recogFace;

  @NonNull
  public final ImageView rightMoving;

  @NonNull
  public final ImageView shortBottom;

  @NonNull
  public final ImageView shortHair;

  @NonNull
  public final CheckBox sungglass;

  @NonNull
  public final CheckBox topBlack;

  @NonNull
  public final CheckBox topBlue;

  @NonNull
  public final CheckBox topBrown;

  @NonNull
  public final CheckBox topGray;

  @NonNull
  public final CheckBox topGreen;

  @NonNull
  public final ImageView topLong;

  @NonNull
  public final CheckBox topOrange;

  @NonNull
  public final CheckBox topPink;

  @NonNull
  public final CheckBox topPurple;

  @NonNull
  public final CheckBox topRed;

  @NonNull
  public final ImageView topShort;

  @NonNull
  public final CheckBox topWhite;

  @NonNull
  public final CheckBox topYellow;

  @NonNull
  public final LinearLayout topsColor;

  @NonNull
  public final LinearLayout topsType;

  @NonNull
  public final ImageView upLeftMoving;

  @NonNull
  public final ImageView upMoving;

  @NonNull
  public final ImageView upRightMoving;

  /**
   * Shared with the subclass, whose setFragment writes it; getFragment and click handling read it,
   * and it may be null until a fragment is set.
   */
  @Bindable
  protected PeopleDetailSearchFragment mFragment;

  /**
   * Parameters are ordered by field name, and the subclass passes its bindings array in the same
   * order with a cast for each. Example: ageLayout comes first and receives bindings[3], the slot
   * mapped from R.id.age_layout. Reordering a parameter without changing the subclass hands a
   * field the wrong view or throws ClassCastException.
   */
  protected FragmentSearchPeopleDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout ageLayout, CheckBox beard, LinearLayout beardLayout,
      CheckBox bottomBlack, CheckBox bottomBlue, CheckBox bottomBrown, LinearLayout bottomColor,
      CheckBox bottomGray, CheckBox bottomGreen, CheckBox bottomOrange, CheckBox bottomPink,
      CheckBox bottomPurple, CheckBox bottomRed, CheckBox bottomWhite, CheckBox bottomYellow,
      LinearLayout bottomsType, ImageView btnMask, ImageView btnNonMask, CheckBox colorImage,
      Button deselectAllButton, ImageView downLeftMoving, ImageView downMoving,
      ImageView downRightMoving, CheckBox femaleCheckbox, LinearLayout genderLayout,
      LinearLayout glassesLayout, ImageView hageHair, CheckBox hairBlack, CheckBox hairBrown,
      LinearLayout hairColor, CheckBox hairGold, CheckBox hairGray, LinearLayout hairType,
      CheckBox hairWhite, TextView headerFilter, CheckBox highOld, CheckBox highestOld,
      ImageView imvCenter, ImageView leftMoving, ImageView longBottom, ImageView longHair,
      CheckBox maleCheckbox, CheckBox mask, LinearLayout maskLayout, CheckBox mediumOld,
      CheckBox nobeard, CheckBox noglass, CheckBox nomask, CheckBox oldest, TextView otherFilter,
      CheckBox recogFace, ImageView rightMoving, ImageView shortBottom, ImageView shortHair,
      CheckBox sungglass, CheckBox topBlack, CheckBox topBlue, CheckBox topBrown,
      CheckBox topGray, CheckBox topGreen, ImageView topLong, CheckBox topOrange, CheckBox topPink,
      CheckBox topPurple, CheckBox topRed, ImageView topShort, CheckBox topWhite, CheckBox topYellow,
      LinearLayout topsColor, LinearLayout topsType, ImageView upLeftMoving, ImageView upMoving,
      ImageView upRightMoving) {
    // The local field count tells the base class how many observable fields to track; the
    // people-detail subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Plain assignments with no null checks, so a null view passed in here stays null despite the
    // annotation.
    this.ageLayout = ageLayout;
    this.beard = beard;
    this.beardLayout = beardLayout;
    this.bottomBlack = bottomBlack;
    this.bottomBlue = bottomBlue;
    this.bottomBrown = bottomBrown;
    this.bottomColor = bottomColor;
    this.bottomGray = bottomGray;
    this.bottomGreen = bottomGreen;
    this.bottomOrange = bottomOrange;
    this.bottomPink = bottomPink;
    this.bottomPurple = bottomPurple;
    this.bottomRed = bottomRed;
    this.bottomWhite = bottomWhite;
    this.bottomYellow = bottomYellow;
    this.bottomsType = bottomsType;
    this.btnMask = btnMask;
    this.btnNonMask = btnNonMask;
    this.colorImage = colorImage;
    this.deselectAllButton = deselectAllButton;
    this.downLeftMoving = downLeftMoving;
    this.downMoving = downMoving;
    this.downRightMoving = downRightMoving;
    this.femaleCheckbox = femaleCheckbox;
    this.genderLayout = genderLayout;
    this.glassesLayout = glassesLayout;
    this.hageHair = hageHair;
    this.hairBlack = hairBlack;
    this.hairBrown = hairBrown;
    this.hairColor = hairColor;
    this.hairGold = hairGold;
    this.hairGray = hairGray;
    this.hairType = hairType;
    this.hairWhite = hairWhite;
    this.headerFilter = headerFilter;
    this.highOld = highOld;
    this.highestOld = highestOld;
    this.imvCenter = imvCenter;
    this.leftMoving = leftMoving;
    this.longBottom = longBottom;
    this.longHair = longHair;
    this.maleCheckbox = maleCheckbox;
    this.mask = mask;
    this.maskLayout = maskLayout;
    this.mediumOld = mediumOld;
    this.nobeard = nobeard;
    this.noglass = noglass;
    this.nomask = nomask;
    this.oldest = oldest;
    this.otherFilter = otherFilter;
    this.recogFace = recogFace;
    this.rightMoving = rightMoving;
    this.shortBottom = shortBottom;
    this.shortHair = shortHair;
    this.sungglass = sungglass;
    this.topBlack = topBlack;
    this.topBlue = topBlue;
    this.topBrown = topBrown;
    this.topGray = topGray;
    this.topGreen = topGreen;
    this.topLong = topLong;
    this.topOrange = topOrange;
    this.topPink = topPink;
    this.topPurple = topPurple;
    this.topRed = topRed;
    this.topShort = topShort;
    this.topWhite = topWhite;
    this.topYellow = topYellow;
    this.topsColor = topsColor;
    this.topsType = topsType;
    this.upLeftMoving = upLeftMoving;
    this.upMoving = upMoving;
    this.upRightMoving = upRightMoving;
  }

  /**
   * Left abstract so the subclass can record the change in its dirty flags and request a rebind.
   */
  public abstract void setFragment(@Nullable PeopleDetailSearchFragment fragment);

  @Nullable
  public PeopleDetailSearchFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentSearchPeopleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchPeopleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_search_people_detail and returns the binding for
    // it, typed by the explicit type argument.
    return ViewDataBinding.<FragmentSearchPeopleDetailBinding>inflateInternal(inflater, R.layout.fragment_search_people_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchPeopleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchPeopleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with root null and attachToRoot false.
    return ViewDataBinding.<FragmentSearchPeopleDetailBinding>inflateInternal(inflater, R.layout.fragment_search_people_detail, null, false, component);
  }

  @NonNull
  public static FragmentSearchPeopleDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchPeopleDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base class bind returns a ViewDataBinding, which is cast back to this type for the fixed
    // layout id.
    return (FragmentSearchPeopleDetailBinding)bind(component, view, R.layout.fragment_search_people_detail);
  }
}
