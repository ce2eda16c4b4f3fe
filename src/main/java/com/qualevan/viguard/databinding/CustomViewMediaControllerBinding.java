/*
 * Gives typed access to the media controller layout: five control views for skip, rewind,
 * play-pause and forward (play-pause is an ImageView), the textSpeed TextView, and a
 * MediaControllerView variable whose setter a subclass supplies. The static factories go through
 * ViewDataBinding with R.layout.custom_view_media_controller, and the overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.qualevan.viguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevan.viguard.R;
import com.qualevan.viguard.customview.MediaControllerView;

public abstract class CustomViewMediaControllerBinding extends ViewDataBinding {
  @NonNull
  public final Button imbFastForward;

  @NonNull
  public final Button imbFastRewind;

  @NonNull
  public final ImageView imbPlayPause;

  @NonNull
  public final Button imbSkipNext;

  @NonNull
  public final Button imbSkipPrevious;

  @NonNull
  public final TextView textSpeed;

  /**
   * The subclass's click handlers read this each time a control is pressed, so replacing the
   * controller redirects later clicks without any rebinding.
   */
  @Bindable
  protected MediaControllerView mController;

  /**
   * The subclass must pass views in this parameter order; four of them share the Button type, so
   * two swapped Buttons would still compile.
   */
  protected CustomViewMediaControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button imbFastForward, Button imbFastRewind, ImageView imbPlayPause, Button imbSkipNext, Button imbSkipPrevious, TextView textSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imbFastForward = imbFastForward;
    this.imbFastRewind = imbFastRewind;
    this.imbPlayPause = imbPlayPause;
    this.imbSkipNext = imbSkipNext;
    this.imbSkipPrevious = imbSkipPrevious;
    this.textSpeed = textSpeed;
  }

  public abstract void setController(@Nullable MediaControllerView controller);

  @Nullable
  public MediaControllerView getController() {
    return mController;
  }

  @NonNull
  public static CustomViewMediaControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomViewMediaControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged, with their LayoutInflater.inflate meaning.
    return ViewDataBinding.<CustomViewMediaControllerBinding>inflateInternal(inflater, R.layout.custom_view_media_controller, root, attachToRoot, component);
  }

  @NonNull
  public static CustomViewMediaControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomViewMediaControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<CustomViewMediaControllerBinding>inflateInternal(inflater, R.layout.custom_view_media_controller, null, false, component);
  }

  public static CustomViewMediaControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomViewMediaControllerBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already attached to the view if there is one, otherwise binds the view
    // against this layout.
    return (CustomViewMediaControllerBinding)bind(component, view, R.layout.custom_view_media_controller);
  }
}
