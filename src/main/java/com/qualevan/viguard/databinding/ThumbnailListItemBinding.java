/*
 * Base binding for thumbnail_list_item that exposes its avatar image and three text views and
 * holds one bindable ThumbnailModel whose setter a subclass implements. Instances come from the
 * inflate overloads, under a parent or not, or from bind on a view already inflated from this
 * layout. The overloads without a component pass DataBindingUtil's default one.
 */
package com.qualevan.viguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevan.viguard.R;
import com.qualevan.viguard.data.model.ThumbnailModel;

public abstract class ThumbnailListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  /**
   * Null until setThumbnailModel runs; getThumbnailModel returns the last stored model as is.
   */
  @Bindable
  protected ThumbnailModel mThumbnailModel;

  /**
   * The four views arrive in this parameter order, avatar, tvDate, tvMessage, tvName, and each
   * field is assigned once.
   */
  protected ThumbnailListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, TextView tvDate, TextView tvMessage, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
  }

  public abstract void setThumbnailModel(@Nullable ThumbnailModel thumbnailModel);

  @Nullable
  public ThumbnailModel getThumbnailModel() {
    return mThumbnailModel;
  }

  @NonNull
  public static ThumbnailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThumbnailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given it supplies layout params; the item is added to it only if attachToRoot
    // is true.
    return ViewDataBinding.<ThumbnailListItemBinding>inflateInternal(inflater, R.layout.thumbnail_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ThumbnailListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThumbnailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller places the returned view.
    return ViewDataBinding.<ThumbnailListItemBinding>inflateInternal(inflater, R.layout.thumbnail_list_item, null, false, component);
  }

  public static ThumbnailListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThumbnailListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library result to this type for a view already inflated from thumbnail_list_item.
    return (ThumbnailListItemBinding)bind(component, view, R.layout.thumbnail_list_item);
  }
}
