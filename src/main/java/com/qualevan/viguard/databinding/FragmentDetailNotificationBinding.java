/*
 * Declares the view holder for the fragment_detail_notification layout, with twenty-one final view
 * fields and six bindable values. The values are a BaseNotificationInfor host, a
 * NotificationModel, two Boolean permission flags and two error message strings. Getters here
 * return the stored fields directly. Setters are abstract, so the concrete subclass stores each
 * value and starts a rebind. The static inflate and bind overloads all route to ViewDataBinding
 * with R.layout.fragment_detail_notification, using the default component when none is given. The
 * permission flags are boxed Booleans, so each can be null as well as true or false.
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
import com.qualevan.viguard.data.model.NotificationModel;
import com.qualevan.viguard.ui.notification.BaseNotificationInfor;

public abstract class FragmentDetailNotificationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView aaa;

  @NonNull
  public final ImageView colorLabel;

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
  public final LinearLayout frameImageRegister;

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
  public final MaterialCardView registerCardview;

  @NonNull
  public final ImageView registerImg;

  @NonNull
  public final TextView registerTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameCamera;

  @NonNull
  public final TextView tvNameServer;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected BaseNotificationInfor mFragment;

  @Bindable
  protected NotificationModel mNotificationModel;

  /**
   * A boxed Boolean, so code reading it must handle null as well as true and false.
   */
  @Bindable
  protected Boolean mIsHasPlayBackPermission;

  @Bindable
  protected Boolean mIsHasViewLivePermission;

  /**
   * A nullable message, held alongside the playback permission flag.
   */
  @Bindable
  protected String mMessageErrorPlayBack;

  @Bindable
  protected String mMessageErrorView;

  /**
   * Twenty-one views arrive in a fixed parameter order that the subclass must match exactly.
   */
  protected FragmentDetailNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView aaa, ImageView colorLabel,
      LinearLayout detailNotificationContainer, MaterialCardView detectCardview, ImageView detectImg,
      TextView detectedTitle, LinearLayout frameImageDetect, LinearLayout frameImageRegister,
      ImageView imbLiveStream, ImageView imbMap, ImageView imbPlayback, ImageView imbSearch,
      LinearLayout layoutButtonControl, MaterialCardView registerCardview, ImageView registerImg,
      TextView registerTitle, TextView tvName, TextView tvNameCamera, TextView tvNameServer,
      TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aaa = aaa;
    this.colorLabel = colorLabel;
    this.detailNotificationContainer = detailNotificationContainer;
    this.detectCardview = detectCardview;
    this.detectImg = detectImg;
    this.detectedTitle = detectedTitle;
    this.frameImageDetect = frameImageDetect;
    this.frameImageRegister = frameImageRegister;
    this.imbLiveStream = imbLiveStream;
    this.imbMap = imbMap;
    this.imbPlayback = imbPlayback;
    this.imbSearch = imbSearch;
    this.layoutButtonControl = layoutButtonControl;
    this.registerCardview = registerCardview;
    this.registerImg = registerImg;
    this.registerTitle = registerTitle;
    this.tvName = tvName;
    this.tvNameCamera = tvNameCamera;
    this.tvNameServer = tvNameServer;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract so the concrete binding can store the host and schedule a rebind; this class only
   * keeps the field.
   */
  public abstract void setFragment(@Nullable BaseNotificationInfor fragment);

  @Nullable
  public BaseNotificationInfor getFragment() {
    // Returns the stored reference itself, or null until a setter has run.
    return mFragment;
  }

  public abstract void setNotificationModel(@Nullable NotificationModel notificationModel);

  @Nullable
  public NotificationModel getNotificationModel() {
    return mNotificationModel;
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

  @NonNull
  public static FragmentDetailNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here selects the concrete binding that the library builds.
    return ViewDataBinding.<FragmentDetailNotificationBinding>inflateInternal(inflater, R.layout.fragment_detail_notification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetailNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<FragmentDetailNotificationBinding>inflateInternal(inflater, R.layout.fragment_detail_notification, null, false, component);
  }

  public static FragmentDetailNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailNotificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from fragment_detail_notification for this cast to succeed.
    return (FragmentDetailNotificationBinding)bind(component, view, R.layout.fragment_detail_notification);
  }
}
