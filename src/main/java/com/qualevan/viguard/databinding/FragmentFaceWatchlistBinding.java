/*
 * Declares the typed binding for the fragment_face_watchlist layout, exposing a ProgressBar, a
 * RecyclerView, a Button and one bindable fragment variable. Views are handed in through the
 * constructor by a subclass that locates them. The fragment is stored by the subclass's
 * setFragment and read back by getFragment. The static inflate and bind factories wrap
 * ViewDataBinding with this layout id, and overloads lacking a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.qualevan.viguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualevan.viguard.R;
import com.qualevan.viguard.ui.playback.FaceWatchListFragment;

public abstract class FragmentFaceWatchlistBinding extends ViewDataBinding {
  /**
   * Protected so the implementing subclass can assign it in setFragment; getFragment reads it
   * back.
   */
  @Bindable
  protected FaceWatchListFragment mFragment;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView recycleViewFaceWatchlist;

  @NonNull
  public final Button updateFaceWatchlist;

  /**
   * The subclass passes the views it found in the layout, in this parameter order, and they are
   * stored in the final fields.
   */
  protected FragmentFaceWatchlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pbLoading, RecyclerView recycleViewFaceWatchlist, Button updateFaceWatchlist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbLoading = pbLoading;
    this.recycleViewFaceWatchlist = recycleViewFaceWatchlist;
    this.updateFaceWatchlist = updateFaceWatchlist;
  }

  /**
   * Implemented by the subclass, which controls whether storing the fragment schedules a rebind.
   */
  public abstract void setFragment(@Nullable FaceWatchListFragment fragment);

  @Nullable
  public FaceWatchListFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentFaceWatchlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFaceWatchlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_face_watchlist and attaches it to the parent only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentFaceWatchlistBinding>inflateInternal(inflater, R.layout.fragment_face_watchlist, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFaceWatchlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFaceWatchlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent, so the inflated view is returned detached.
    return ViewDataBinding.<FragmentFaceWatchlistBinding>inflateInternal(inflater, R.layout.fragment_face_watchlist, null, false, component);
  }

  public static FragmentFaceWatchlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFaceWatchlistBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of fragment_face_watchlist for the cast to this type to hold.
    return (FragmentFaceWatchlistBinding)bind(component, view, R.layout.fragment_face_watchlist);
  }
}
