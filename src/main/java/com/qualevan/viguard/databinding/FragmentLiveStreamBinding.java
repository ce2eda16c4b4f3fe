/*
 * Declares the typed view fields and four bindable variables of the live stream layout, and leaves
 * the variable setters to a subclass. The static inflate and bind methods all resolve to the same
 * layout resource and return this type. They use the default binding component unless one is
 * supplied. The constructor only stores the views handed to it.
 */
package com.qualevan.viguard.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.qualevan.viguard.R;
import com.qualevan.viguard.customview.MediaControllerLiveView;
import com.qualevan.viguard.customview.MediaControllerView;
import com.qualevan.viguard.customview.VideoSeekBarView;
import com.qualevan.viguard.mjpeglibrary.MjpegSurfaceView;
import com.qualevan.viguard.ui.livestream.LiveStreamViewModel;
import com.qualevan.viguard.ui.playback.PlayBackFragment;

public abstract class FragmentLiveStreamBinding extends ViewDataBinding {
  /**
   * These are the views from the layout, final once constructed. Which of them are shown depends
   * on how the subclass binds mIsLiveStream and mOrientation.
   */
  @NonNull
  public final ImageView calendar;

  @NonNull
  public final RelativeLayout frameMedia;

  @NonNull
  public final LinearLayout frameSeek;

  @NonNull
  public final LinearLayout frameTime;

  @NonNull
  public final RelativeLayout liveStreamLayout;

  @NonNull
  public final PlayerView liveView;

  @NonNull
  public final MediaControllerView mediaControllerView;

  @NonNull
  public final MediaControllerLiveView mediaControllerViewLive;

  @NonNull
  public final MediaControllerLiveView mediaControllerViewLive2;

  @NonNull
  public final MjpegSurfaceView mjpegViewDefault;

  @NonNull
  public final TextView nameCamera;

  @NonNull
  public final TextureView playbackTexture;

  @NonNull
  public final ProgressBar progressBarVideo;

  @NonNull
  public final SwitchCompat switchLive;

  @NonNull
  public final TextView timeEnd;

  @NonNull
  public final TextView timeStart;

  @NonNull
  public final TextView tvMjpeg;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final VideoSeekBarView videoSeekbar;

  /**
   * Bindable state read back by the getters below. Only the subclass setters write these fields,
   * so a getter returns null until its matching setter has run.
   */
  @Bindable
  protected LiveStreamViewModel mViewModel;

  @Bindable
  protected PlayBackFragment mFragment;

  @Bindable
  protected Integer mOrientation;

  @Bindable
  protected Boolean mIsLiveStream;

  /**
   * _localFieldCount tells the base class how many observable fields to track. Each view argument
   * is stored as is, in declaration order.
   */
  protected FragmentLiveStreamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView calendar, RelativeLayout frameMedia, LinearLayout frameSeek, LinearLayout frameTime,
      RelativeLayout liveStreamLayout, PlayerView liveView, MediaControllerView mediaControllerView,
      MediaControllerLiveView mediaControllerViewLive,
      MediaControllerLiveView mediaControllerViewLive2, MjpegSurfaceView mjpegViewDefault,
      TextView nameCamera, TextureView playbackTexture, ProgressBar progressBarVideo,
      SwitchCompat switchLive, TextView timeEnd, TextView timeStart, TextView tvMjpeg,
      TextView tvTime, VideoSeekBarView videoSeekbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendar = calendar;
    this.frameMedia = frameMedia;
    this.frameSeek = frameSeek;
    this.frameTime = frameTime;
    this.liveStreamLayout = liveStreamLayout;
    this.liveView = liveView;
    this.mediaControllerView = mediaControllerView;
    this.mediaControllerViewLive = mediaControllerViewLive;
    this.mediaControllerViewLive2 = mediaControllerViewLive2;
    this.mjpegViewDefault = mjpegViewDefault;
    this.nameCamera = nameCamera;
    this.playbackTexture = playbackTexture;
    this.progressBarVideo = progressBarVideo;
    this.switchLive = switchLive;
    this.timeEnd = timeEnd;
    this.timeStart = timeStart;
    this.tvMjpeg = tvMjpeg;
    this.tvTime = tvTime;
    this.videoSeekbar = videoSeekbar;
  }

  /**
   * The setters are abstract so the subclass decides whether a change marks views for rebinding.
   */
  public abstract void setViewModel(@Nullable LiveStreamViewModel viewModel);

  @Nullable
  public LiveStreamViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setFragment(@Nullable PlayBackFragment fragment);

  @Nullable
  public PlayBackFragment getFragment() {
    return mFragment;
  }

  /**
   * The subclass compares the orientation with 2 to decide whether the camera name is hidden.
   */
  public abstract void setOrientation(@Nullable Integer orientation);

  @Nullable
  public Integer getOrientation() {
    return mOrientation;
  }

  /**
   * The subclass reads null as false, which shows the playback set of views.
   */
  public abstract void setIsLiveStream(@Nullable Boolean isLiveStream);

  @Nullable
  public Boolean getIsLiveStream() {
    return mIsLiveStream;
  }

  /**
   * Inflates with the default component; root and attachToRoot keep their usual LayoutInflater
   * meaning.
   */
  @NonNull
  public static FragmentLiveStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_live_stream and returns its binding typed as this
    // class.
    return ViewDataBinding.<FragmentLiveStreamBinding>inflateInternal(inflater, R.layout.fragment_live_stream, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, for callers that add the root view themselves.
   */
  @NonNull
  public static FragmentLiveStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveStreamBinding>inflateInternal(inflater, R.layout.fragment_live_stream, null, false, component);
  }

  /**
   * Binds a view that was already inflated; the cast in the overload below expects that view to
   * come from R.layout.fragment_live_stream.
   */
  public static FragmentLiveStreamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveStreamBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLiveStreamBinding)bind(component, view, R.layout.fragment_live_stream);
  }
}
