/*
 * Connects a notification-detail layout to six bound values and sends clicks on six of its views
 * back to a host object. Each setter stores its value, sets one bit in mDirtyFlags, announces the
 * property id and requests a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose inputs changed. The five text views are filled from the notification model,
 * while click listeners are attached once, on the initial pass. A click arrives in
 * _internalCallbackOnClick with a source id from 1 to 6 that picks the host method, and playback
 * and live-stream clicks are gated by permission flags.
 */
package com.qualevan.viguard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualevan.viguard.R;

/**
 * Implementing the Listener interface lets each of the six click wrappers call back into
 * _internalCallbackOnClick with its own source id.
 */
public class FragmentDetailNotificationBindingImpl extends FragmentDetailNotificationBinding implements com.qualevan.viguard.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have ids but no tags, with their slots in the bindings array: slots 12
        // to 20 here, while slots 0 to 11 are the tagged views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.color_label, 12);
        sViewsWithIds.put(R.id.tvTitle, 13);
        sViewsWithIds.put(R.id.tv_time, 14);
        sViewsWithIds.put(R.id.frame_image_detect, 15);
        sViewsWithIds.put(R.id.detect_cardview, 16);
        sViewsWithIds.put(R.id.frame_image_register, 17);
        sViewsWithIds.put(R.id.register_cardview, 18);
        sViewsWithIds.put(R.id.layout_button_control, 19);
        sViewsWithIds.put(R.id.aaa, 20);
    }
    /**
     * Each click wrapper carries a fixed source id equal to its number minus 15, so mCallback16
     * has id 1 and mCallback21 has id 6; the id picks the branch in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll in the
     * constructor replaces it with 0x40; the bit meanings are listed at the end of the class.
     */
    private  long mDirtyFlags = -1L;
    public FragmentDetailNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 21 slots, indexes 0 to 20, cover the highest index in sViewsWithIds; mapBindings
        // fills them by walking the root's view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentDetailNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass parameter order, because moving an index hands a
        // different view to a field. Zero observable local fields are passed, which fits
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.card.MaterialCardView) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[19]
            , (com.google.android.material.card.MaterialCardView) bindings[18]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tags on the twelve views found by tag, slots 0 to 11, once mapBindings has
        // used them.
        this.detailNotificationContainer.setTag(null);
        this.detectImg.setTag(null);
        this.detectedTitle.setTag(null);
        this.imbLiveStream.setTag(null);
        this.imbMap.setTag(null);
        this.imbPlayback.setTag(null);
        this.imbSearch.setTag(null);
        this.registerImg.setTag(null);
        this.registerTitle.setTag(null);
        this.tvName.setTag(null);
        this.tvNameCamera.setTag(null);
        this.tvNameServer.setTag(null);
        // Records this binding on the root view so that later lookups by view find this instance.
        setRootTag(root);
        // listeners
        mCallback17 = new com.qualevan.viguard.generated.callback.OnClickListener(this, 2);
        mCallback21 = new com.qualevan.viguard.generated.callback.OnClickListener(this, 6);
        mCallback19 = new com.qualevan.viguard.generated.callback.OnClickListener(this, 4);
        mCallback20 = new com.qualevan.viguard.generated.callback.OnClickListener(this, 5);
        mCallback16 = new com.qualevan.viguard.generated.callback.OnClickListener(this, 1);
        mCallback18 = new com.qualevan.viguard.generated.callback.OnClickListener(this, 3);
        // Called last, after every listener field is assigned, so the first pass never attaches a
        // null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x40, the bit tied to no variable. The text block in executeBindings
                // tests mask 0x60, and 0x40 & 0x60 is nonzero, so one full pass both attaches the
                // listeners and fills every text.
                mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll has run since the last executeBindings
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each id routes to one typed setter. A value of the wrong type throws ClassCastException
        // at the cast, and an id not listed leaves all fields untouched and returns false.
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
        else if (7 == variableId) {
            setMessageErrorView((java.lang.String) variable);
        }
        else if (16 == variableId) {
            setIsHasViewLivePermission((java.lang.Boolean) variable);
        }
        else if (9 == variableId) {
            setNotificationModel((com.qualevan.viguard.data.model.NotificationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.qualevan.viguard.ui.notification.BaseNotificationInfor Fragment) {
        // Stores the host and sets bit 0x1. No mask in executeBindings contains 0x1, so this
        // causes no view update and matters only to clicks, which read mFragment when they happen.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setIsHasPlayBackPermission(@Nullable java.lang.Boolean IsHasPlayBackPermission) {
        // Bit 0x2 is likewise outside both masks in executeBindings; the flag is read only when
        // the playback button is clicked.
        this.mIsHasPlayBackPermission = IsHasPlayBackPermission;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setMessageErrorPlayBack(@Nullable java.lang.String MessageErrorPlayBack) {
        // Bit 0x4 triggers no view update; the message is read only when a playback click is
        // refused.
        this.mMessageErrorPlayBack = MessageErrorPlayBack;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setMessageErrorView(@Nullable java.lang.String MessageErrorView) {
        // Bit 0x8 triggers no view update; the message is read only when a live-stream click is
        // refused.
        this.mMessageErrorView = MessageErrorView;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setIsHasViewLivePermission(@Nullable java.lang.Boolean IsHasViewLivePermission) {
        // Bit 0x10 triggers no view update; the flag is read only when the live-stream button is
        // clicked.
        this.mIsHasViewLivePermission = IsHasViewLivePermission;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setNotificationModel(@Nullable com.qualevan.viguard.data.model.NotificationModel NotificationModel) {
        // Bit 0x20 falls inside mask 0x60, so a new model refreshes the five text views on the
        // next pass.
        this.mNotificationModel = NotificationModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setter that runs during this pass
        // sets fresh bits and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // fragment
        com.qualevan.viguard.ui.notification.BaseNotificationInfor fragment = mFragment;
        // isHasPlayBackPermission
        java.lang.Boolean isHasPlayBackPermission = mIsHasPlayBackPermission;
        // messageErrorPlayBack
        java.lang.String messageErrorPlayBack = mMessageErrorPlayBack;
        // messageErrorView
        java.lang.String messageErrorView = mMessageErrorView;
        // isHasViewLivePermission
        java.lang.Boolean isHasViewLivePermission = mIsHasViewLivePermission;
        // notificationModel
        com.qualevan.viguard.data.model.NotificationModel notificationModel = mNotificationModel;
        // notificationModel.alertName
        java.lang.String notificationModelAlertName = null;
        // notificationModel.cameraName
        java.lang.String notificationModelCameraName = null;
        // notificationModel.imageDetectName
        java.lang.String notificationModelImageDetectName = null;
        // notificationModel != null
        boolean notificationModelJavaLangObjectNull = false;
        // notificationModel.serverName
        java.lang.String notificationModelServerName = null;
        // notificationModel.imageRegisterName
        java.lang.String notificationModelImageRegisterName = null;

        // Mask 0x60 joins the model bit 0x20 and the initial bit 0x40. With a null model all five
        // strings stay null, and the text views receive null.
        if ((dirtyFlags & 0x60L) != 0) {

                // notificationModel != null
                notificationModelJavaLangObjectNull = (notificationModel) != (null);
            if (notificationModelJavaLangObjectNull) {

                // notificationModel.alertName
                notificationModelAlertName = notificationModel.getAlertName();
                // notificationModel.cameraName
                notificationModelCameraName = notificationModel.getCameraName();
                // notificationModel.imageDetectName
                notificationModelImageDetectName = notificationModel.getImageDetectName();
                // notificationModel.serverName
                notificationModelServerName = notificationModel.getServerName();
                // notificationModel.imageRegisterName
                notificationModelImageRegisterName = notificationModel.getImageRegisterName();
            }
        }
        // Runs on the initial pass only, since only invalidateAll sets 0x40. For example,
        // detectImg gets mCallback16, id 1, which leads to onClickDetectedNotificationImage.
        if ((dirtyFlags & 0x40L) != 0) {

            this.detectImg.setOnClickListener(mCallback16);
            this.imbLiveStream.setOnClickListener(mCallback20);
            this.imbMap.setOnClickListener(mCallback21);
            this.imbPlayback.setOnClickListener(mCallback19);
            this.imbSearch.setOnClickListener(mCallback18);
            this.registerImg.setOnClickListener(mCallback17);
        }
        // Uses the same mask as the model read above, so the strings set here are the ones fetched
        // in this pass.
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detectedTitle, notificationModelImageDetectName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registerTitle, notificationModelImageRegisterName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, notificationModelAlertName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameCamera, notificationModelCameraName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameServer, notificationModelServerName);
        }
    }
    /**
     * Reads the fields at click time rather than values from the last pass, so a setter takes
     * effect for clicks before any rebind. Each branch calls the host only when it is non-null, so
     * a click with no host does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // notificationModel
        com.qualevan.viguard.data.model.NotificationModel notificationModel = mNotificationModel;
        // isHasViewLivePermission
        java.lang.Boolean isHasViewLivePermission = mIsHasViewLivePermission;
        // isHasPlayBackPermission
        java.lang.Boolean isHasPlayBackPermission = mIsHasPlayBackPermission;
        // fragment
        com.qualevan.viguard.ui.notification.BaseNotificationInfor fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // messageErrorPlayBack
        java.lang.String messageErrorPlayBack = mMessageErrorPlayBack;
        // messageErrorView
        java.lang.String messageErrorView = mMessageErrorView;

        // Ids 1, 2, 3 and 6 forward the current model, null or not, straight to the host; ids 4
        // and 5 first consult a permission flag.
        switch(sourceId) {
            case 1: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.onClickDetectedNotificationImage(notificationModel);
                }
                break;
            }
            case 2: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.onClickRegisteredNotificationImage(notificationModel);
                }
                break;
            }
            case 3: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.onClickSearchButton(notificationModel);
                }
                break;
            }
            case 4: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);

                // When the playback flag is true the host opens playback for the model; when it is
                // false the host shows messageErrorPlayBack as a toast instead.
                if (isHasPlayBackPermission) {

                        if (fragmentJavaLangObjectNull) {

                            fragment.onClickPlayback(notificationModel);
                        }
                    }
                    else {
                    if(fragmentJavaLangObjectNull){
                        fragment.showToastMessage(messageErrorPlayBack);
                    }
                }
                break;
            }
            case 5: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);

                // The same gate applies to the live-stream button: true calls onCLickLiveStream,
                // and false shows messageErrorView.
                if (isHasViewLivePermission) {

                        if (fragmentJavaLangObjectNull) {

                            fragment.onCLickLiveStream(notificationModel);
                        }
                    }
                    else {
                    if(fragmentJavaLangObjectNull){
                        fragment.showToastMessage(messageErrorView);
                    }
                }
                break;
            }
            case 6: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.onClickMap(notificationModel);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): isHasPlayBackPermission
        flag 2 (0x4L): messageErrorPlayBack
        flag 3 (0x8L): messageErrorView
        flag 4 (0x10L): isHasViewLivePermission
        flag 5 (0x20L): notificationModel
        flag 6 (0x40L): null
    flag mapping end*/


}
