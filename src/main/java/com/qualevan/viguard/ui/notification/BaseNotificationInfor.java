/*
 * Base for detail screens of a notification or thumbnail item. On create it reads the stored
 * permission JSON and admin flag from shared preferences and computes a square image size from the
 * screen width. Its click handlers pack the item into a Bundle and ask MainActivity to open the
 * map, search, live stream, playback or image viewer screen. Video launches also carry the
 * notification or thumbnail model held in the public fields.
 */
package com.qualevan.viguard.ui.notification;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.qualevan.viguard.MainActivity;
import com.qualevan.viguard.R;
import com.qualevan.viguard.data.SharedPrefsHelper;
import com.qualevan.viguard.data.model.ItemListModel;
import com.qualevan.viguard.data.model.NotificationModel;
import com.qualevan.viguard.data.model.ThumbnailModel;
import com.qualevan.viguard.data.model.respone.PermissionResponse;
import com.qualevan.viguard.ui.BaseFragment;
import com.qualevan.viguard.utils.CommonUtils;
import com.qualevan.viguard.utils.LogUtils;

import java.util.List;

public abstract class BaseNotificationInfor extends BaseFragment {
    public static final String ITEM_NOTIFICATION_DETECTED_KEY_BUNDLE = "item_notification_detected_key_bundle";
    public static final String ITEM_NOTIFICATION_REGISTERED_KEY_BUNDLE = "item_notification_registered_key_bundle";
    public static final String ITEM_SEARCH_DETECTED_KEY_BUNDLE = "item_search_detected_key_bundle";

    /**
     * Sent with live stream launches, and with playback launches of notification items.
     */
    public NotificationModel notificationModel;
    /**
     * Sent with playback launches of thumbnail items.
     */
    public ThumbnailModel thumbnailModel;

    protected List<PermissionResponse> list;
    protected boolean isAdmin;
    protected int mSizeImage;

    protected boolean isHasPlayBack = false;
    protected boolean isHasViewLive = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Permissions are stored as a string, with "" used when none is stored, and converted to a
        // list here.
        String strPermissions = (String) SharedPrefsHelper.get(getContext(), "user_permission_key_pref", "");
        LogUtils.d("PERMISSIONSJSON: " + strPermissions);
        list = CommonUtils.convertToList(strPermissions);
        isAdmin = (boolean) SharedPrefsHelper.get(getContext(), "user_is_admin_key_pref", false);

        DisplayMetrics metrics = new DisplayMetrics();
        // Requires the fragment to be attached to an activity.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        float widthOneMargin = getContext().getResources().getDimension(R.dimen.margin_left_right_root_layout);
        // Half the screen width minus two margins. For example, width 1080 and margin 16 give 540
        // - 32 = 508; width / 2 is integer division before the float subtraction.
        mSizeImage = (int) (width / 2 - widthOneMargin * 2);

    }

    public void onClickMap(ItemListModel itemListModel) {
        Bundle bundle = new Bundle();
        // Uses the same key as the video launches, so the target screen reads the item the same
        // way.
        bundle.putSerializable("item_list_key_bundle", itemListModel);
        ((MainActivity) getActivity()).startFragment(R.id.map_detail_fragment, bundle);
    }

    public void onClickSearchButton(ItemListModel itemListModel) {
        Bundle bundle = new Bundle();
        // Search takes the item's category and its detection thumbnail.
        bundle.putInt("type_search_key_bundle", itemListModel.getCategory());
        bundle.putString("image_search_key_bundle", itemListModel.getImageDetectThumbnail());
        ((MainActivity) getActivity()).startFragment(R.id.search_detail_notification_fragment, bundle);
    }

    public void onCLickLiveStream(ItemListModel itemListModel) {
        // The field's static type picks the NotificationModel overload, so live stream always
        // sends notificationModel, even for a thumbnail item.
        startFragmentVideos(R.id.live_stream_fragment, itemListModel, notificationModel);
    }

    public void onClickPlayback(ItemListModel itemListModel) {
        // The item's runtime type picks the model and overload; any other item type opens nothing.
        if (itemListModel instanceof NotificationModel) {
            startFragmentVideos(R.id.playback_fragment, itemListModel, notificationModel);
        } else if (itemListModel instanceof ThumbnailModel) {
            startFragmentVideos(R.id.playback_fragment, itemListModel, thumbnailModel);
        }
    }

    public void onClickDetectedNotificationImage(NotificationModel itemListModel) {
        // Nothing opens when there is no image URL.
        if (itemListModel.getImageDetectUrl() != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(ITEM_NOTIFICATION_DETECTED_KEY_BUNDLE, itemListModel.getImageDetectUrl());
            ((MainActivity) getActivity()).startFragment(R.id.view_thumbnail_fragment, bundle);
        }
    }

    public void onClickRegisteredNotificationImage(NotificationModel itemListModel) {
        if (itemListModel.getImageRegisterThumbnail() != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(ITEM_NOTIFICATION_REGISTERED_KEY_BUNDLE, itemListModel.getImageRegisterThumbnail());
            ((MainActivity) getActivity()).startFragment(R.id.view_thumbnail_fragment, bundle);
        }
    }

    public void onClickDetectedSearchImage(ThumbnailModel itemListModel) {
        if (itemListModel.getThumnail() != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(ITEM_SEARCH_DETECTED_KEY_BUNDLE, itemListModel.getThumnail());
            ((MainActivity) getActivity()).startFragment(R.id.view_thumbnail_fragment, bundle);
        }
    }

    /**
     * Sends only the item, with no notification or thumbnail model.
     */
    private void startFragmentVideo(int idFragment, ItemListModel itemListModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("item_list_key_bundle", itemListModel);
        ((MainActivity) getActivity()).startFragment(idFragment, bundle);
    }

    private void startFragmentVideos(int idFragment, ItemListModel itemListModel, NotificationModel notificationModel) {
        Bundle bundle = new Bundle();
        // Fall back to the notification's camera when the item has none
        if(itemListModel.getCameraId() == 0){
            // This writes into the passed item itself, so the caller's object keeps the borrowed
            // camera id and name; notificationModel must be non-null here.
            itemListModel.setCameraId(notificationModel.getCameraId());
            itemListModel.setCameraName(notificationModel.getCameraName());
        }
        bundle.putSerializable("item_list_key_bundle", itemListModel);
        // The notification is sent under its own key next to the item.
        bundle.putSerializable("item_notification_key_bundle", notificationModel);
        ((MainActivity) getActivity()).startFragment(idFragment, bundle);
    }

    private void startFragmentVideos(int idFragment, ItemListModel itemListModel, ThumbnailModel thumbnailModel) {
        Bundle bundle = new Bundle();
        // The thumbnail variant copies no camera fields into the item.
        bundle.putSerializable("item_list_key_bundle", itemListModel);
        bundle.putSerializable("item_thumbnail_key_bundle", thumbnailModel);
        ((MainActivity) getActivity()).startFragment(idFragment, bundle);
    }

    protected void updateSizeImageCard(CardView itemView, ImageView imageView) {
        // Card and image both get the same square size; requestLayout makes the new sizes take
        // effect.
        itemView.getLayoutParams().height = mSizeImage;
        itemView.getLayoutParams().width = mSizeImage;
        imageView.getLayoutParams().height = mSizeImage;
        imageView.getLayoutParams().width = mSizeImage;
        itemView.requestLayout();
        imageView.requestLayout();
    }

    public void showToastMessage(String message) {
        // The message is shown in a dialog through CommonUtils, not as a toast.
        CommonUtils.alertDialogShow(getContext(), message);
    }
}
