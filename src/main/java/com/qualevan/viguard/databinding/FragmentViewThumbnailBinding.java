/*
 * Base binding for fragment_view_thumbnail: it exposes the layout's single ImageView and one
 * bindable ViewThumbnailFragment variable whose setter a subclass implements. The static inflate
 * and bind overloads create or attach the binding, each shorter overload filling in
 * DataBindingUtil's default component before reaching inflateInternal or bind with
 * R.layout.fragment_view_thumbnail.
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
import com.qualevan.viguard.ui.search.ViewThumbnailFragment;

public abstract class FragmentViewThumbnailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView viewThumbnailImg;

  /**
   * Null until setFragment stores a fragment; getFragment returns whatever was last stored.
   */
  @Bindable
  protected ViewThumbnailFragment mFragment;

  /**
   * The image view is looked up by the subclass and passed in, so the field is set before
   * construction ends.
   */
  protected FragmentViewThumbnailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView viewThumbnailImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewThumbnailImg = viewThumbnailImg;
  }

  public abstract void setFragment(@Nullable ViewThumbnailFragment fragment);

  @Nullable
  public ViewThumbnailFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentViewThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; when non-null it supplies layout params, and the view is added to it only
    // if attachToRoot is true.
    return ViewDataBinding.<FragmentViewThumbnailBinding>inflateInternal(inflater, R.layout.fragment_view_thumbnail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentViewThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and does not attach, leaving placement to the caller.
    return ViewDataBinding.<FragmentViewThumbnailBinding>inflateInternal(inflater, R.layout.fragment_view_thumbnail, null, false, component);
  }

  public static FragmentViewThumbnailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentViewThumbnailBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_view_thumbnail; the cast narrows the library's
    // general result to this type.
    return (FragmentViewThumbnailBinding)bind(component, view, R.layout.fragment_view_thumbnail);
  }
}
