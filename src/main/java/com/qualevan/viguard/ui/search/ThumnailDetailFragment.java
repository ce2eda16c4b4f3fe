/*
 * Shows one search-result thumbnail with its camera name, server name, time and decoded image, and
 * decides whether the playback and live-view actions are allowed. onCreate reads the
 * ThumbnailModel from the arguments and sets the inherited isHasPlayBack and isHasViewLive flags,
 * either both at once for an admin or per camera from the inherited permission list. onCreateView
 * then pushes those flags and the matching error messages into the data binding before filling the
 * text and image fields, so onCreate must run first for the binding to see the final flags.
 */
package com.qualevan.viguard.ui.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.qualevan.viguard.R;
import com.qualevan.viguard.data.model.ThumbnailModel;
import com.qualevan.viguard.data.model.respone.PermissionResponse;
import com.qualevan.viguard.databinding.FragmentImageInforBinding;
import com.qualevan.viguard.ui.notification.BaseNotificationInfor;
import com.qualevan.viguard.utils.CommonUtils;
import com.qualevan.viguard.utils.LogUtils;

public class ThumnailDetailFragment extends BaseNotificationInfor {
    private FragmentImageInforBinding mBinding;
    private ThumbnailModel thumbnailModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The caller must put the model into the arguments Bundle under this exact key.
            thumbnailModel = (ThumbnailModel) getArguments().getSerializable("thumbnail_item_key_bundle");
            LogUtils.d("Thumbnail: " + thumbnailModel.getCameraId());
        }

        // Admins get both permissions without looking at the list, and the early return skips the
        // per-camera scan.
        if (isAdmin) {
            isHasPlayBack = true;
            isHasViewLive = true;
            return;
        }

        if (list != null) {
            for (PermissionResponse model : list) {
                // Camera IDs arrive as strings in PermissionResponse and are parsed to long to
                // compare with the model's numeric id, e.g. "12" matches camera 12. The flags only
                // go from false to true here, so any one matching entry that grants a right is
                // enough, and entries with a null id are skipped.
                if (model.getCameraID() != null && Long.parseLong(model.getCameraID()) == thumbnailModel.getCameraId() && model.isAllowPlayback()) {
                    isHasPlayBack = true;
                }

                if (model.getCameraID() != null && Long.parseLong(model.getCameraID()) == thumbnailModel.getCameraId() && model.isAllowViewing()) {
                    isHasViewLive = true;
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_image_infor, container, false);
        mBinding.setFragment(this);
        mBinding.setIsHasPlayBackPermission(isHasPlayBack);
        mBinding.setIsHasViewLivePermission(isHasViewLive);
        mBinding.setMessageErrorPlayBack(getString(R.string.msg_error_do_not_have_permission_view_playback));
        mBinding.setMessageErrorView(getString(R.string.msg_error_do_not_have_permission_view_live));
        updateSizeImageCard(mBinding.detectCardview, mBinding.detectImg);
        mBinding.detailNotificationContainer.setVisibility(View.VISIBLE);
        if (thumbnailModel != null) {
            initData();
        }

        return mBinding.getRoot();
    }

    private void initData() {
        mBinding.setThumbnailModel(thumbnailModel);
        // Camera and server names are inserted into format strings from resources, and the image
        // arrives as Base64 text that is decoded to a Bitmap here.
        mBinding.tvNameCamera.setText(getContext().getString(R.string.camera_title, thumbnailModel.getCameraName()));
        mBinding.detectImg.setImageBitmap(CommonUtils.convertBase64ToBitmap(thumbnailModel.getThumnail()));
        mBinding.tvNameServer.setText(getContext().getString(R.string.server_title, thumbnailModel.getServerName()));
        mBinding.tvTime.setText(thumbnailModel.getDateString(getActivity()));
    }
}
