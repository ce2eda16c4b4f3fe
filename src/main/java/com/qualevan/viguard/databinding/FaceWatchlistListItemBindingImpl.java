/*
 * Concrete binding for face_watchlist_list_item. It walks the inflated tree once, puts each view
 * found into a numbered slot, and hands slots 1 to 3 to the superclass fields. A single 64-bit
 * dirty mask, guarded by the object lock, records whether a rebind is pending. invalidateAll sets
 * the mask, executeBindings clears it and hasPendingBindings reports it. The detectedFaceModel
 * variable is only stored.
 */
package com.qualevan.viguard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualevan.viguard.R;

public class FaceWatchlistListItemBindingImpl extends FaceWatchlistListItemBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is reserved for
   * the root, so three ids give an array of 4.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.face_watchlist_image, 1);
    sViewsWithIds.put(R.id.face_watchlist_check, 2);
    sViewsWithIds.put(R.id.view, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FaceWatchlistListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FaceWatchlistListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are picked by index, not by argument order: the check box is slot 2 and the image is
    // slot 1, matching the ids registered above.
    super(bindingComponent, root, 0
      , (android.widget.CheckBox) bindings[2]
      , (android.widget.ImageView) bindings[1]
      , (android.view.View) bindings[3]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock keeps the 64-bit mask from being read half-written when invalidateAll and
    // executeBindings run on different threads.
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 8 is the generated variable id of detectedFaceModel
    if (8 == variableId) {
      setDetectedFaceModel((com.qualevan.viguard.data.model.MatchinglistModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDetectedFaceModel(@Nullable com.qualevan.viguard.data.model.MatchinglistModel DetectedFaceModel) {
    this.mDetectedFaceModel = DetectedFaceModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
