/*
 * Exposes the fragment_playback layout's six views as final fields and holds two bindable
 * variables, a PlayBackFragment and an Integer orientation, whose setters a concrete subclass
 * supplies. Callers get an instance from the static inflate overloads or attach one to an existing
 * view through bind. The overloads without a component pass DataBindingUtil's default component on
 * to the deprecated ones, which do the work.
 */
package com.qualevan.viguard.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevan.viguard.R;
import com.qualevan.viguard.customview.MediaControllerView;
import com.qualevan.viguard.ui.playback.PlayBackFragment;

public abstract class FragmentPlaybackBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout frameMedia;

  @NonNull
  public final RelativeLayout liveStreamLayout;

  @NonNull
  public final MediaControllerView mediaControllerView;

  @NonNull
  public final TextureView mjpegViewDefault;

  @NonNull
  public final TextView nameCamera;

  @NonNull
  public final TextView tvTime;

  /**
   * Null until setFragment, implemented in a subclass, stores a value; getFragment returns it as
   * is.
   */
  @Bindable
  protected PlayBackFragment mFragment;

  /**
   * Held as a boxed Integer, so it can be null when no orientation has been set, and
   * getOrientation then returns null.
   */
  @Bindable
  protected Integer mOrientation;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the six views arrive already looked up by
   * the subclass, in this parameter order.
   */
  protected FragmentPlaybackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout frameMedia, RelativeLayout liveStreamLayout,
      MediaControllerView mediaControllerView, TextureView mjpegViewDefault, TextView nameCamera,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameMedia = frameMedia;
    this.liveStreamLayout = liveStreamLayout;
    this.mediaControllerView = mediaControllerView;
    this.mjpegViewDefault = mjpegViewDefault;
    this.nameCamera = nameCamera;
    this.tvTime = tvTime;
  }

  public abstract void setFragment(@Nullable PlayBackFragment fragment);

  @Nullable
  public PlayBackFragment getFragment() {
    return mFragment;
  }

  public abstract void setOrientation(@Nullable Integer orientation);

  @Nullable
  public Integer getOrientation() {
    return mOrientation;
  }

  @NonNull
  public static FragmentPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default binding component and delegates to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null it supplies layout params for the inflated view, but the view is added
    // to it only when attachToRoot is true.
    return ViewDataBinding.<FragmentPlaybackBinding>inflateInternal(inflater, R.layout.fragment_playback, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentPlaybackBinding>inflateInternal(inflater, R.layout.fragment_playback, null, false, component);
  }

  public static FragmentPlaybackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlaybackBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_playback and narrows the library's general
    // result to this type.
    return (FragmentPlaybackBinding)bind(component, view, R.layout.fragment_playback);
  }
}
