/*
 * Holds typed references to the notification list layout: an icon, a no-data frame, the
 * RecyclerView and the SwipeRefreshLayout around it. It also holds two bindable variables, the
 * list fragment and an isVisibleList flag. Instances come from the static inflate and bind
 * methods, which pass fragment_notification_list to ViewDataBinding. The concrete subclass
 * supplies the views in constructor order and implements the setters; the flag decides whether the
 * list or the no-data frame is visible.
 */
package com.qualevan.viguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qualevan.viguard.R;
import com.qualevan.viguard.ui.notification.BaseListFragment;

public abstract class FragmentNotificationListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout noDataFrame;

  @NonNull
  public final RecyclerView recyleView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Both variables start as null; the getters return the stored value without substituting a
   * default.
   */
  @Bindable
  protected BaseListFragment mFragment;

  @Bindable
  protected Boolean mIsVisibleList;

  /**
   * Views arrive in this order: icon, no-data frame, list, swipe container. The subclass casts
   * each one from its bindings array to match.
   */
  protected FragmentNotificationListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, FrameLayout noDataFrame, RecyclerView recyleView, SwipeRefreshLayout swipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.noDataFrame = noDataFrame;
    this.recyleView = recyleView;
    this.swipeContainer = swipeContainer;
  }

  /**
   * In FragmentNotificationListBindingImpl this only stores the fragment and triggers no rebind,
   * since no view in the layout reads it.
   */
  public abstract void setFragment(@Nullable BaseListFragment fragment);

  @Nullable
  public BaseListFragment getFragment() {
    return mFragment;
  }

  /**
   * The implementation stores the flag and requests a rebind that swaps the visibility of the list
   * and the no-data frame.
   */
  public abstract void setIsVisibleList(@Nullable Boolean isVisibleList);

  @Nullable
  public Boolean getIsVisibleList() {
    return mIsVisibleList;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters and the view is not added
   * to it.
   */
  @NonNull
  public static FragmentNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNotificationListBinding>inflateInternal(inflater, R.layout.fragment_notification_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A deprecated overload for a caller-supplied binding component. The returned root has no
   * parent.
   */
  @NonNull
  @Deprecated
  public static FragmentNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNotificationListBinding>inflateInternal(inflater, R.layout.fragment_notification_list, null, false, component);
  }

  public static FragmentNotificationListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is needed because the base bind method returns the general ViewDataBinding type.
   */
  @Deprecated
  public static FragmentNotificationListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNotificationListBinding)bind(component, view, R.layout.fragment_notification_list);
  }
}
