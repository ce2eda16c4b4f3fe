/*
 * Holds the image view reference and two bindable variables for the notification search-detail
 * layout, and offers static factories that inflate or wrap that layout through ViewDataBinding.
 * The concrete subclass implements the setters and turns the typeSearch value into view
 * visibility.
 */
package com.qualevan.viguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevan.viguard.R;
import com.qualevan.viguard.ui.notification.SearchDetailNotificationFragment;

public abstract class FragmentSearchDetailNotificaitonBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  /**
   * Read when a button is clicked; until setFragment is called, the clicks do nothing.
   */
  @Bindable
  protected SearchDetailNotificationFragment mFragment;

  /**
   * In the subclass, only a value of 1 shows the third button; null counts as 0.
   */
  @Bindable
  protected Integer mTypeSearch;

  protected FragmentSearchDetailNotificaitonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setFragment(@Nullable SearchDetailNotificationFragment Fragment);

  @Nullable
  public SearchDetailNotificationFragment getFragment() {
    return mFragment;
  }

  /**
   * Implementations store the value and request a rebind; getTypeSearch returns the stored value,
   * which may be null.
   */
  public abstract void setTypeSearch(@Nullable Integer TypeSearch);

  @Nullable
  public Integer getTypeSearch() {
    return mTypeSearch;
  }

  @NonNull
  public static FragmentSearchDetailNotificaitonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchDetailNotificaitonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root before the binding is returned.
    return ViewDataBinding.<FragmentSearchDetailNotificaitonBinding>inflateInternal(inflater, R.layout.fragment_search_detail_notificaiton, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchDetailNotificaitonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchDetailNotificaitonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach binding.getRoot() itself.
    return ViewDataBinding.<FragmentSearchDetailNotificaitonBinding>inflateInternal(inflater, R.layout.fragment_search_detail_notificaiton, null, false, component);
  }

  public static FragmentSearchDetailNotificaitonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchDetailNotificaitonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout for ViewDataBinding to produce a binding of this
    // type.
    return (FragmentSearchDetailNotificaitonBinding)bind(component, view, R.layout.fragment_search_detail_notificaiton);
  }
}
