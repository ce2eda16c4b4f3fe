/*
 * Concrete binding for thumbnail_list_item: it resolves the avatar and three text views from the
 * inflated tree into the base class's fields and keeps a ThumbnailModel set through id 10.
 * Construction marks the binding dirty and requests a rebind; executeBindings only clears the
 * flags, so no view is filled from the model here.
 */
package com.qualevan.viguard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualevan.viguard.R;

public class ThumbnailListItemBindingImpl extends ThumbnailListItemBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * avatar, tv_name, tv_message and tv_date take slots 1 to 4; slot 0 is the root.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.avatar, 1);
    sViewsWithIds.put(R.id.tv_name, 2);
    sViewsWithIds.put(R.id.tv_message, 3);
    sViewsWithIds.put(R.id.tv_date, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ThumbnailListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root plus the four mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ThumbnailListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base order is avatar, tvDate, tvMessage, tvName, so the slots are read as 1, 4, 3, 2:
    // tv_date sits at slot 4 yet is the second argument.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[2]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the single flag 0x2L so hasPendingBindings is true until executeBindings runs.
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
    // Only id 10 is accepted; other ids return false, and a value that is not a ThumbnailModel
    // fails the cast.
    if (10 == variableId) {
      setThumbnailModel((com.qualevan.viguard.data.model.ThumbnailModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setThumbnailModel(@Nullable com.qualevan.viguard.data.model.ThumbnailModel ThumbnailModel) {
    // Stores the model without setting a dirty flag, so no rebind follows.
    this.mThumbnailModel = ThumbnailModel;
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
