/*
 * Holds typed references to the views of the fragment_image_infor layout and the six bindable
 * variables that its binding expressions read, and creates instances by inflating that layout or
 * binding an existing view. The static inflate and bind methods hand the layout resource to
 * ViewDataBinding, which builds the concrete subclass. That subclass calls the protected
 * constructor with the views it located and implements the abstract setters. Callers set the
 * fragment, thumbnail, permission flags and error messages through those setters, and each getter
 * returns whatever was last stored.
 */
package com.qualevan.viguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.qualevan.viguard.R;
import com.qualevan.viguard.data.model.ThumbnailModel;
import com.qualevan.viguard.ui.notification.BaseNotificationInfor;

/**
 * Cannot be created directly: instances come from the inflate and bind methods below, which return
 * a concrete subclass tied to this layout.
 */
public abstract class FragmentImageInforBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout detailNotificationContainer;

  @NonNull
  public final MaterialCardView detectCardview;

  @NonNull
  public final ImageView detectImg;

  @NonNull
  public final TextView detectedTitle;

  @NonNull
  public final LinearLayout frameImageDetect;

  @NonNull
  public final ImageView imbLiveStream;

  @NonNull
  public final ImageView imbMap;

  @NonNull
  public final ImageView imbPlayback;

  @NonNull
  public final ImageView imbSearch;

  @NonNull
  public final LinearLayout layoutButtonControl;

  @NonNull
  public final TextView tvNameCamera;

  @NonNull
  public final TextView tvNameServer;

  @NonNull
  public final TextView tvTime;

  /**
   * The m-prefixed variables start as null and are stored by the subclass setters, so the getters
   * return null until the matching setter has run.
   */
  @Bindable
  protected BaseNotificationInfor mFragment;

  @Bindable
  protected ThumbnailModel mThumbnailModel;

  /**
   * A boxed Boolean rather than a boolean, so a permission that was never set reads back as null,
   * not false.
   */
  @Bindable
  protected Boolean mIsHasPlayBackPermission;

  @Bindable
  protected Boolean mIsHasViewLivePermission;

  @Bindable
  protected String mMessageErrorPlayBack;

  @Bindable
  protected String mMessageErrorView;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The remaining arguments are the layout's
   * views in a fixed order that the subclass must match: the two LinearLayouts, four ImageViews
   * and three TextViews share types, so a swapped argument would still compile.
   */
  protected FragmentImageInforBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout detailNotificationContainer, MaterialCardView detectCardview,
      ImageView detectImg, TextView detectedTitle, LinearLayout frameImageDetect,
      ImageView imbLiveStream, ImageView imbMap, ImageView imbPlayback, ImageView imbSearch,
      LinearLayout layoutButtonControl, TextView tvNameCamera, TextView tvNameServer,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailNotificationContainer = detailNotificationContainer;
    this.detectCardview = detectCardview;
    this.detectImg = detectImg;
    this.detectedTitle = detectedTitle;
    this.frameImageDetect = frameImageDetect;
    this.imbLiveStream = imbLiveStream;
    this.imbMap = imbMap;
    this.imbPlayback = imbPlayback;
    this.imbSearch = imbSearch;
    this.layoutButtonControl = layoutButtonControl;
    this.tvNameCamera = tvNameCamera;
    this.tvNameServer = tvNameServer;
    this.tvTime = tvTime;
  }

  /**
   * Implementations store the value; the getter below only reads the stored field and never
   * recomputes it.
   */
  public abstract void setFragment(@Nullable BaseNotificationInfor fragment);

  @Nullable
  public BaseNotificationInfor getFragment() {
    return mFragment;
  }

  public abstract void setThumbnailModel(@Nullable ThumbnailModel thumbnailModel);

  @Nullable
  public ThumbnailModel getThumbnailModel() {
    return mThumbnailModel;
  }

  public abstract void setIsHasPlayBackPermission(@Nullable Boolean isHasPlayBackPermission);

  @Nullable
  public Boolean getIsHasPlayBackPermission() {
    return mIsHasPlayBackPermission;
  }

  public abstract void setIsHasViewLivePermission(@Nullable Boolean isHasViewLivePermission);

  @Nullable
  public Boolean getIsHasViewLivePermission() {
    return mIsHasViewLivePermission;
  }

  public abstract void setMessageErrorPlayBack(@Nullable String messageErrorPlayBack);

  @Nullable
  public String getMessageErrorPlayBack() {
    return mMessageErrorPlayBack;
  }

  public abstract void setMessageErrorView(@Nullable String messageErrorView);

  @Nullable
  public String getMessageErrorView() {
    return mMessageErrorView;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot false, the parent only supplies
   * layout parameters and the view is not added to it.
   */
  @NonNull
  public static FragmentImageInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentImageInforBinding>inflateInternal(inflater, R.layout.fragment_image_infor, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static FragmentImageInforBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentImageInforBinding>inflateInternal(inflater, R.layout.fragment_image_infor, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_image_infor, using the default component.
   */
  public static FragmentImageInforBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImageInforBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind method returns the general ViewDataBinding type.
    return (FragmentImageInforBinding)bind(component, view, R.layout.fragment_image_infor);
  }
}
