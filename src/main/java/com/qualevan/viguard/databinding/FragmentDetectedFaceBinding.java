/*
 * Declares the typed binding for the fragment_detected_face layout, exposing a Button, a
 * RecyclerView and one bindable fragment variable. Subclasses store the fragment through
 * setFragment, and getFragment returns whatever was last stored. The static inflate and bind
 * factories delegate to ViewDataBinding with this layout id and use the default component when
 * none is given.
 */
package com.qualevan.viguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualevan.viguard.R;
import com.qualevan.viguard.ui.playback.DetectedFaceFragment;

public abstract class FragmentDetectedFaceBinding extends ViewDataBinding {
  /**
   * Protected so the implementing subclass writes it directly in setFragment; getFragment returns
   * it.
   */
  @Bindable
  protected DetectedFaceFragment mFragment;

  @NonNull
  public final Button addRegistration;

  @NonNull
  public final RecyclerView recycleViewDetectedFace;

  protected FragmentDetectedFaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addRegistration, RecyclerView recycleViewDetectedFace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addRegistration = addRegistration;
    this.recycleViewDetectedFace = recycleViewDetectedFace;
  }

  /**
   * Implemented by the subclass, which decides whether storing the fragment also schedules a
   * rebind.
   */
  public abstract void setFragment(@Nullable DetectedFaceFragment fragment);

  @Nullable
  public DetectedFaceFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentDetectedFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetectedFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_detected_face and returns its binding, attaching it to the parent only
    // when attachToRoot is true.
    return ViewDataBinding.<FragmentDetectedFaceBinding>inflateInternal(inflater, R.layout.fragment_detected_face, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetectedFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetectedFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent, so the returned view is detached.
    return ViewDataBinding.<FragmentDetectedFaceBinding>inflateInternal(inflater, R.layout.fragment_detected_face, null, false, component);
  }

  public static FragmentDetectedFaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetectedFaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in should be the root of fragment_detected_face for the cast to hold.
    return (FragmentDetectedFaceBinding)bind(component, view, R.layout.fragment_detected_face);
  }
}
