/*
 * Provides the binding type for detected_face_list_item, which exposes no views and no variables.
 * Its only role is the static factories that inflate the layout or attach to a view already
 * inflated from it.
 */
package com.qualevan.viguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevan.viguard.R;

public abstract class DetectedFaceListItemBinding extends ViewDataBinding {
  protected DetectedFaceListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DetectedFaceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot true adds the inflated root to root, while false
    // only uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetectedFaceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DetectedFaceListItemBinding>inflateInternal(inflater, R.layout.detected_face_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static DetectedFaceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and the caller must place it in a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetectedFaceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DetectedFaceListItemBinding>inflateInternal(inflater, R.layout.detected_face_list_item, null, false, component);
  }

  public static DetectedFaceListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetectedFaceListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from detected_face_list_item.
    return (DetectedFaceListItemBinding)bind(component, view, R.layout.detected_face_list_item);
  }
}
