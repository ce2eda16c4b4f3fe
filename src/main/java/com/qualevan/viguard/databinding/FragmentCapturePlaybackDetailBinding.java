/*
 * Gives typed access to the imvBack ImageView, the TabLayout and the ViewPager of the
 * fragment_capture_playback_detail layout. It declares no layout variable, so it has no setter or
 * getter. Instances come only from the static inflate and bind methods, which pass this layout id
 * to the library's inflateInternal or bind and cast the result.
 */
package com.qualevan.viguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.qualevan.viguard.R;

@SuppressWarnings("unchecked")
public abstract class FragmentCapturePlaybackDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Stores the three view references in the order given; _localFieldCount is passed straight to
   * the library.
   */
  protected FragmentCapturePlaybackDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imvBack, TabLayout tabLayout, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvBack = imvBack;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentCapturePlaybackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true attaches the inflated tree to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCapturePlaybackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentCapturePlaybackDetailBinding)inflateInternal(inflater, R.layout.fragment_capture_playback_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCapturePlaybackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCapturePlaybackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment, so the caller must add getRoot() to a container itself.
    return (FragmentCapturePlaybackDetailBinding)inflateInternal(inflater, R.layout.fragment_capture_playback_detail, null, false, component);
  }

  @NonNull
  public static FragmentCapturePlaybackDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCapturePlaybackDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the library's result to this binding type for the layout named here.
    return (FragmentCapturePlaybackDetailBinding)bind(component, view, R.layout.fragment_capture_playback_detail);
  }
}
