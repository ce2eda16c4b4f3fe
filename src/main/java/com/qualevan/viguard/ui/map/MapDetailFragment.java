/*
 * Shows the map that holds one camera named by an ItemListModel argument, zooms onto that camera
 * once the image loads, and shares the rendered map as a PNG. onCreateView sets up the base view
 * and subscribes to the view model's map list. It then selects the saved insight server whose id
 * matches the item's server id and requests maps. The observer picks the first map containing the
 * camera and calls loadMap. getListCamera narrows drawing to that camera and remembers it for the
 * one-time zoom in setBitmapToImageView. The camera name goes in the header in portrait and in the
 * action bar in landscape.
 */
package com.qualevan.viguard.ui.map;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualevan.viguard.MainActivity;
import com.qualevan.viguard.R;
import com.qualevan.viguard.data.SharedPrefsHelper;
import com.qualevan.viguard.data.model.CameraModel;
import com.qualevan.viguard.data.model.ItemListModel;
import com.qualevan.viguard.data.model.MapModel;
import com.qualevan.viguard.data.model.respone.AuthenticationRespone;
import com.qualevan.viguard.data.network.ApiClient;
import com.qualevan.viguard.utils.CommonUtils;
import com.qualevan.viguard.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MapDetailFragment extends BaseMapFragment {

    /**
     * Taken from the arguments; selects both the map to show and the camera to draw and zoom onto.
     */
    private long mIdCamera;

    /**
     * Set by getListCamera when the target camera is found; while null, the zoom centres on the
     * middle of the image.
     */
    private CameraModel mCameraModel;

    /**
     * Set in onCreate and cleared after the first bitmap is shown, so the zoom runs once per
     * fragment creation.
     */
    private boolean mIsZoomAfterSetImage;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIsZoomAfterSetImage = true;
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Must run first, because it creates mBinding and the Glide target used below.
        onCreatView(inflater, container, savedInstanceState);
        mBinding.setIsMapDetail(true);
        // Subscribes before the maps are requested so their result reaches the observer.
        subscribeUI();
        if (getArguments() != null) {
            // The bundle must hold an ItemListModel under this key, since its fields are read
            // right away.
            mItemListModel = (ItemListModel) getArguments().getSerializable("item_list_key_bundle");
            mItemListModel.getMapId();
            long serverId = mItemListModel.getIpServerId();
            mIdCamera = mItemListModel.getCameraId();


            String jsonOfServer = (String) SharedPrefsHelper.get(getContext(), "insight_server_list_key_pref", "");
            if (!TextUtils.isEmpty(jsonOfServer)) {
                ArrayList<AuthenticationRespone.ServerInforModel> listServer = new Gson().fromJson(jsonOfServer,
                        new TypeToken<ArrayList<AuthenticationRespone.ServerInforModel>>() {
                        }.getType());


                // The first server whose IP server id equals the item's server id wins. The
                // insight URL is switched before the maps are requested.
                for (AuthenticationRespone.ServerInforModel server : listServer) {
                    if (server.getIpServer() == serverId) {
                        ApiClient.updateInsightUrl(server.getInsightService());
                        mMapViewModel.getMaps(getContext());
                        return mBinding.getRoot();
                    }
                }
            }
            // Reached when no server list is saved or no server id matches.
            CommonUtils.alertDialogShow(getContext(), getString(R.string.no_data));
        }
        return mBinding.getRoot();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        lockScreenRotation(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is refreshed on resume and on each configuration change, because its placement
        // depends on orientation.
        updateNameCamera();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateNameCamera();
    }

    /**
     * Landscape hides the header and puts the formatted camera name in the action bar. Portrait
     * restores the default action bar title and shows the name in the header. Requires
     * mItemListModel from the arguments.
     */
    private void updateNameCamera() {
        String nameCamera = getContext().getString(R.string.camera_title, mItemListModel.getCameraName());
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mBinding.headerText.setVisibility(View.GONE);
            ((MainActivity) getActivity()).setTitleActionBar(nameCamera);
        } else {
            mBinding.headerText.setVisibility(View.VISIBLE);
            ((MainActivity) getActivity()).updateTitleActionBar();
            mBinding.headerText.setText(nameCamera);
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        getActivity().getMenuInflater().inflate(R.menu.map_detail_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.share_item) {
            // Without storage permission granted, the share item is consumed without saving
            // anything.
            if (!isGrantPermissionStorage()) {
                return true;
            }
            grantPermissionSucess();
        }
        // Every menu item is reported as handled.
        return true;
    }

    /**
     * =================================================================================
     * All function related to GET DATA
     * =================================================================================
     */

    private void subscribeUI() {
        // Get all maps is visible for user
        mMapViewModel.getmMapModelsMutable().observe(getViewLifecycleOwner(), mapModels -> {
            if (mapModels == null) {
                return;
            }
            // Searches for the first map in list order with a camera whose link id equals
            // mIdCamera, regardless of link type.
            boolean isFind = false;
            for (MapModel model : mapModels) {
                List<CameraModel> cameraList = model.getCameraList();
                for (CameraModel cameraModel : cameraList) {
                    if (cameraModel.getLinkId() == mIdCamera) {
                        isFind = true;
                        mMapShowing = model;
                        break;
                    }
                }
                if (isFind) {
                    break;
                }
            }

            // mMapShowing is never reset, so an emission with no match keeps showing the map found
            // earlier, if any.
            if (mMapShowing != null) {
                updateNameCamera();
                loadMap(String.valueOf(mMapShowing.getId()));
            } else {
                CommonUtils.alertDialogShow(getContext(), getString(R.string.no_data));
            }
        });

    }

    @Override
    protected void grantPermissionSucess() {
        String pathFileImage = Environment.getExternalStorageDirectory().toString() + "/viguard/map_capture.png";
        // Saves the bitmap with the camera drawn on it as map_capture.png; saveFileDone then
        // shares the saved file.
        saveBitmapToStorage(mImageMapBmp, CAPTURE_MAP_IMAGE_NAME + ".png");
    }

    @Override
    protected void saveFileDone(File file) {
        shareImageFile(file);
    }


    /**
     * True when the current map has a camera with this link id and link type 0; mMapShowing must
     * be non-null.
     */
    public boolean isHasIdCamera() {
        for (CameraModel cameraModel : mMapShowing.getCameraList()) {
            if (mIdCamera == cameraModel.getLinkId() && cameraModel.getLinkType() == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected ArrayList<CameraModel> getListCamera() {
        // Returns only the first camera matching the id with link type 0, and records it for the
        // zoom. With no match it returns the map's full camera list unfiltered, and mCameraModel
        // keeps its earlier value.
        for (CameraModel cameraModel : mMapShowing.getCameraList()) {
            if (mIdCamera == cameraModel.getLinkId() && cameraModel.getLinkType() == 0) {
                ArrayList<CameraModel> cameraModelArr = new ArrayList<>();
                cameraModelArr.add(cameraModel);
                mCameraModel = cameraModel;
                return cameraModelArr;
            }
        }
        return mMapShowing.getCameraList();
    }

    @Override
    protected void setBitmapToImageView(Bitmap bitMap) {
        super.setBitmapToImageView(bitMap);

        if (mIsZoomAfterSetImage == false) {
            return;
        }

        // Runs 20 ms later on the current thread's looper, which is the UI thread when called from
        // the base target's callback, after the new bitmap is set.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Pivots are fractions of bitmap width and height; 0.5 centres the zoom.
                float pivotX = 0.5f;
                float pivotY = 0.5f;

                if (mCameraModel != null) {
                    float ratioX = ((float) (mMapShowing.getImageWidth()))
                            / bitMap.getWidth();
                    float ratioY = ((float) mMapShowing.getImageHeight())
                            / bitMap.getHeight();

                    // Scales the camera's stored x into bitmap pixels, then divides by bitmap
                    // width. With a stored width of 2000, a bitmap of 1000 and x 600: 600/2 = 300,
                    // and 300/1000 = 0.3. This uses the camera's own point, not the
                    // half-icon-shifted draw position.
                    pivotX = ratioX > 0 ? (mCameraModel.getxPos() / ratioX)
                            / bitMap.getWidth() : (float) mCameraModel.getxPos() / bitMap.getWidth();
                    pivotY = ratioY > 0 ? (mCameraModel.getyPos() / ratioY)
                            / bitMap.getHeight() : (float) mCameraModel.getyPos()
                            / bitMap.getHeight();
                    LogUtils.d("mCameraModel.getxPos = " + (mCameraModel.getxPos() / ratioX) + " -- bitmap.getWidth() = " + bitMap.getWidth());
                    LogUtils.d("pivotX = " + pivotX + " -- pivotY = " + pivotY);
                }
                // Zooms to the view's maximum zoom about the computed pivot.
                mBinding.imageMap.setZoom(mBinding.imageMap.getMaxZoom(), pivotX, pivotY);
            }
        }, 20);
        // Cleared before the delayed runnable runs, so any later call skips the zoom.
        mIsZoomAfterSetImage = false;
    }

    /**
     * Base file name for the shared capture; the .png extension is added where it is saved.
     */
    private static final String CAPTURE_MAP_IMAGE_NAME = "map_capture";
}
