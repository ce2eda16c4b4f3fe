/*
 * Exposes the views of the face_watchlist_list_item layout (a CheckBox, an ImageView and a plain
 * View) as final fields, and holds one MatchinglistModel layout variable. Callers get an instance
 * only through the static inflate and bind methods. Each of these ends in the library's
 * inflateInternal or bind with R.layout.face_watchlist_list_item, and the result is cast to this
 * type. The constructor only stores the view references it is handed; which inflated view fills
 * which field is decided by the concrete binding.
 */
package com.qualevan.viguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevan.viguard.R;
import com.qualevan.viguard.data.model.MatchinglistModel;

@SuppressWarnings("unchecked")
public abstract class FaceWatchlistListItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox faceWatchlistCheck;

  @NonNull
  public final ImageView faceWatchlistImage;

  @NonNull
  public final View view;

  @Bindable
  protected MatchinglistModel mDetectedFaceModel;

  protected FaceWatchlistListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox faceWatchlistCheck, ImageView faceWatchlistImage, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.faceWatchlistCheck = faceWatchlistCheck;
    this.faceWatchlistImage = faceWatchlistImage;
    this.view = view;
  }

  public abstract void setDetectedFaceModel(@Nullable MatchinglistModel detectedFaceModel);

  @Nullable
  public MatchinglistModel getDetectedFaceModel() {
    return mDetectedFaceModel;
  }

  @NonNull
  public static FaceWatchlistListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the app-wide default component. With
    // attachToRoot true the inflated tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FaceWatchlistListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FaceWatchlistListItemBinding)inflateInternal(inflater, R.layout.face_watchlist_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static FaceWatchlistListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FaceWatchlistListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the inflated views stay detached and the caller must
    // add getRoot() to a container itself.
    return (FaceWatchlistListItemBinding)inflateInternal(inflater, R.layout.face_watchlist_list_item, null, false, component);
  }

  @NonNull
  public static FaceWatchlistListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FaceWatchlistListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FaceWatchlistListItemBinding)bind(component, view, R.layout.face_watchlist_list_item);
  }
}
