/*
 * Holds references to nine image views and the bindable fragment for the moving-detail search
 * layout, and offers static factories that inflate or wrap that layout through ViewDataBinding. A
 * concrete subclass implements setFragment. The view fields are fixed at construction, and only
 * the fragment reference can change afterwards.
 */
package com.qualevan.viguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevan.viguard.R;
import com.qualevan.viguard.ui.search.MovingDetailSearchFragment;

public abstract class FragmentSearchMovingDetailBinding extends ViewDataBinding {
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
  public final ImageView rightMoving;

  @NonNull
  public final ImageView upLeftMoving;

  @NonNull
  public final ImageView upMoving;

  @NonNull
  public final ImageView upRightMoving;

  /**
   * Null until setFragment is called; getFragment returns whatever was last stored.
   */
  @Bindable
  protected MovingDetailSearchFragment mFragment;

  protected FragmentSearchMovingDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView downLeftMoving, ImageView downMoving,
      ImageView downRightMoving, ImageView imvCenter, ImageView leftMoving, ImageView rightMoving,
      ImageView upLeftMoving, ImageView upMoving, ImageView upRightMoving) {
    // Each view reference is assigned once and stays final for the binding's lifetime; the
    // subclass supplies them already cast.
    super(_bindingComponent, _root, _localFieldCount);
    this.downLeftMoving = downLeftMoving;
    this.downMoving = downMoving;
    this.downRightMoving = downRightMoving;
    this.imvCenter = imvCenter;
    this.leftMoving = leftMoving;
    this.rightMoving = rightMoving;
    this.upLeftMoving = upLeftMoving;
    this.upMoving = upMoving;
    this.upRightMoving = upRightMoving;
  }

  /**
   * Implemented by the concrete subclass; the getter below only reads the stored field.
   */
  public abstract void setFragment(@Nullable MovingDetailSearchFragment Fragment);

  @Nullable
  public MovingDetailSearchFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentSearchMovingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchMovingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root before the binding is returned.
    return ViewDataBinding.<FragmentSearchMovingDetailBinding>inflateInternal(inflater, R.layout.fragment_search_moving_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchMovingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchMovingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach binding.getRoot() itself.
    return ViewDataBinding.<FragmentSearchMovingDetailBinding>inflateInternal(inflater, R.layout.fragment_search_moving_detail, null, false, component);
  }

  public static FragmentSearchMovingDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchMovingDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of fragment_search_moving_detail for ViewDataBinding to return a
    // binding of this type.
    return (FragmentSearchMovingDetailBinding)bind(component, view, R.layout.fragment_search_moving_detail);
  }
}
