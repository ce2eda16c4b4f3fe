/*
 * Binds the custom_view_media_controller_live layout, holding its play/pause ImageView and a
 * bindable MediaControllerLiveView variable. Static factories either inflate the layout or bind a
 * view already inflated from it. The concrete subclass supplies setController and the bindings
 * that react to it. Callers get an instance from inflate or bind, then call setController so that
 * clicks have a target.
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
import com.qualevan.viguard.customview.MediaControllerLiveView;

public abstract class CustomViewMediaControllerLiveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imbPlayPauseLive;

  @Bindable
  protected MediaControllerLiveView mController;

  protected CustomViewMediaControllerLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imbPlayPauseLive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imbPlayPauseLive = imbPlayPauseLive;
  }

  public abstract void setController(@Nullable MediaControllerLiveView controller);

  @Nullable
  public MediaControllerLiveView getController() {
    return mController;
  }

  @NonNull
  public static CustomViewMediaControllerLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component; with attachToRoot true the inflated root is added to root,
    // otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomViewMediaControllerLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomViewMediaControllerLiveBinding>inflateInternal(inflater, R.layout.custom_view_media_controller_live, root, attachToRoot, component);
  }

  @NonNull
  public static CustomViewMediaControllerLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root view to a hierarchy
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomViewMediaControllerLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false keeps the inflated view detached from any parent.
    return ViewDataBinding.<CustomViewMediaControllerLiveBinding>inflateInternal(inflater, R.layout.custom_view_media_controller_live, null, false, component);
  }

  public static CustomViewMediaControllerLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomViewMediaControllerLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from this layout; the cast holds only when the view came
    // from custom_view_media_controller_live.
    return (CustomViewMediaControllerLiveBinding)bind(component, view, R.layout.custom_view_media_controller_live);
  }
}
