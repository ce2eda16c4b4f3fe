/*
 * Binds the image information layout to a fragment object, a thumbnail model, two permission flags
 * and two error messages, and routes taps on five views to that fragment. Each setter stores its
 * value, sets a bit in mDirtyFlags under the instance lock and asks for a rebind. executeBindings
 * takes and clears those bits, and only the full-invalidate bit makes it attach the five
 * listeners. Every listener carries a small source id and calls back into
 * _internalCallbackOnClick, which reads the current fields at click time, so a changed variable
 * takes effect on the next tap without any view being updated.
 */
package com.qualevan.viguard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualevan.viguard.R;

public class FragmentImageInforBindingImpl extends FragmentImageInforBinding implements com.qualevan.viguard.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array. The seven views with ids take slots 6 to 12,
     * while slots 0 to 5 hold the root and the views whose tags the constructor resets.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_name_camera, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
        sViewsWithIds.put(R.id.tv_name_server, 8);
        sViewsWithIds.put(R.id.frame_image_detect, 9);
        sViewsWithIds.put(R.id.detect_cardview, 10);
        sViewsWithIds.put(R.id.detected_title, 11);
        sViewsWithIds.put(R.id.layout_button_control, 12);
    }
    /**
     * One click listener per clickable view, built once in the constructor and reused on every
     * rebind. Each passes its source id to _internalCallbackOnClick, from mCallback25 with id 1
     * through mCallback29 with id 5.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    /**
     * mapBindings walks root once and fills a 13-slot array (slots 0 to 12), which the private
     * constructor then unpacks.
     */
    public FragmentImageInforBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentImageInforBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast and handed to the superclass constructor in its parameter order. The
        // third argument, 0, is the count of observed local fields, which fits onFieldChange never
        // reporting a change.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Resets the tags of the six views that were located by tag rather than by id.
        this.detailNotificationContainer.setTag(null);
        this.detectImg.setTag(null);
        this.imbLiveStream.setTag(null);
        this.imbMap.setTag(null);
        this.imbPlayback.setTag(null);
        this.imbSearch.setTag(null);
        // Links this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback27 = new com.qualevan.viguard.generated.callback.OnClickListener(this, 3);
        mCallback25 = new com.qualevan.viguard.generated.callback.OnClickListener(this, 1);
        mCallback29 = new com.qualevan.viguard.generated.callback.OnClickListener(this, 5);
        mCallback28 = new com.qualevan.viguard.generated.callback.OnClickListener(this, 4);
        mCallback26 = new com.qualevan.viguard.generated.callback.OnClickListener(this, 2);
        // This must come after the listeners exist, because the pass it schedules assigns them to
        // the views.
        invalidateAll();
    }

    /**
     * Replaces every pending bit with 0x40 instead of OR-ing it in. Dropping the variable bits
     * costs nothing, because executeBindings acts on 0x40 alone. The write uses the same lock that
     * executeBindings uses to read and clear the flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, including right after construction, since invalidateAll
     * leaves 0x40 pending until the first binding pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter through a cast, so a value of the wrong type throws
     * ClassCastException. An id not listed returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setFragment((com.qualevan.viguard.ui.notification.BaseNotificationInfor) variable);
        }
        else if (1 == variableId) {
            setIsHasPlayBackPermission((java.lang.Boolean) variable);
        }
        else if (12 == variableId) {
            setMessageErrorPlayBack((java.lang.String) variable);
        }
        else if (10 == variableId) {
            setThumbnailModel((com.qualevan.viguard.data.model.ThumbnailModel) variable);
        }
        else if (7 == variableId) {
            setMessageErrorView((java.lang.String) variable);
        }
        else if (16 == variableId) {
            setIsHasViewLivePermission((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same three steps: store the field, OR in its own bit (fragment 0x1
     * up to view-live permission 0x20), then notify with the same id that setVariable accepts and
     * schedule a rebind.
     */
    @Override
    public void setFragment(@Nullable com.qualevan.viguard.ui.notification.BaseNotificationInfor Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setIsHasPlayBackPermission(@Nullable java.lang.Boolean isHasPlayBackPermission) {
        this.mIsHasPlayBackPermission = isHasPlayBackPermission;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setMessageErrorPlayBack(@Nullable java.lang.String messageErrorPlayBack) {
        this.mMessageErrorPlayBack = messageErrorPlayBack;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setThumbnailModel(@Nullable com.qualevan.viguard.data.model.ThumbnailModel thumbnailModel) {
        this.mThumbnailModel = thumbnailModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setMessageErrorView(@Nullable java.lang.String messageErrorView) {
        this.mMessageErrorView = messageErrorView;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setIsHasViewLivePermission(@Nullable java.lang.Boolean isHasViewLivePermission) {
        this.mIsHasViewLivePermission = isHasViewLivePermission;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so a field change never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags inside the lock, so any bit a setter sets during the pass
     * survives for the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.qualevan.viguard.ui.notification.BaseNotificationInfor fragment = mFragment;
        java.lang.Boolean isHasPlayBackPermission = mIsHasPlayBackPermission;
        java.lang.String messageErrorPlayBack = mMessageErrorPlayBack;
        com.qualevan.viguard.data.model.ThumbnailModel thumbnailModel = mThumbnailModel;
        java.lang.String messageErrorView = mMessageErrorView;
        java.lang.Boolean isHasViewLivePermission = mIsHasViewLivePermission;
        // Listeners are attached only on a full invalidate. For example, a lone setThumbnailModel
        // leaves the flags at 0x8, this test fails, and the views keep the listeners they already
        // have.
        if ((dirtyFlags & 0x40L) != 0) {
            this.detectImg.setOnClickListener(mCallback25);
            this.imbLiveStream.setOnClickListener(mCallback28);
            this.imbMap.setOnClickListener(mCallback29);
            this.imbPlayback.setOnClickListener(mCallback27);
            this.imbSearch.setOnClickListener(mCallback26);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the source id fixed in the constructor: 1 is detectImg, 2 imbSearch, 3
        // imbPlayback, 4 imbLiveStream and 5 imbMap. In every case a null fragment means the tap
        // does nothing, and the thumbnail model is passed as it stands, null included.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                java.lang.Boolean isHasPlayBackPermission = mIsHasPlayBackPermission;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                com.qualevan.viguard.ui.notification.BaseNotificationInfor fragment = mFragment;
                java.lang.String messageErrorPlayBack = mMessageErrorPlayBack;
                com.qualevan.viguard.data.model.ThumbnailModel thumbnailModel = mThumbnailModel;

                // With playback permission the fragment's onClickPlayback runs; without it,
                // messageErrorPlayBack is passed to showToastMessage instead.
                if(isHasPlayBackPermission) {
                    fragmentJavaLangObjectNull = (fragment) != (null);
                    if (fragmentJavaLangObjectNull) {
                        fragment.onClickPlayback(thumbnailModel);
                    }
                }
                else {
                    fragmentJavaLangObjectNull = (fragment) != (null);
                    if (fragmentJavaLangObjectNull) {
                        fragment.showToastMessage(messageErrorPlayBack);
                    }
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                com.qualevan.viguard.ui.notification.BaseNotificationInfor fragment = mFragment;
                com.qualevan.viguard.data.model.ThumbnailModel thumbnailModel = mThumbnailModel;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onClickDetectedSearchImage(thumbnailModel);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                com.qualevan.viguard.ui.notification.BaseNotificationInfor fragment = mFragment;
                com.qualevan.viguard.data.model.ThumbnailModel thumbnailModel = mThumbnailModel;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onClickMap(thumbnailModel);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                java.lang.String messageErrorView = mMessageErrorView;
                com.qualevan.viguard.ui.notification.BaseNotificationInfor fragment = mFragment;
                java.lang.Boolean isHasViewLivePermission = mIsHasViewLivePermission;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                com.qualevan.viguard.data.model.ThumbnailModel thumbnailModel = mThumbnailModel;

                // Uses the same gate as the playback case, but with the live-view permission and
                // messageErrorView.
                if(isHasViewLivePermission) {
                    fragmentJavaLangObjectNull = (fragment) != (null);
                    if (fragmentJavaLangObjectNull) {
                        fragment.onCLickLiveStream(thumbnailModel);
                    }
                }
                else {
                    fragmentJavaLangObjectNull = (fragment) != (null);
                    if (fragmentJavaLangObjectNull) {
                        fragment.showToastMessage(messageErrorView);
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                com.qualevan.viguard.ui.notification.BaseNotificationInfor fragment = mFragment;
                com.qualevan.viguard.data.model.ThumbnailModel thumbnailModel = mThumbnailModel;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onClickSearchButton(thumbnailModel);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): isHasPlayBackPermission
        flag 2 (0x4L): messageErrorPlayBack
        flag 3 (0x8L): thumbnailModel
        flag 4 (0x10L): messageErrorView
        flag 5 (0x20L): isHasViewLivePermission
        flag 6 (0x40L): null
    flag mapping end*/
}
