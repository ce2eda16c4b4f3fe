/*
 * Abstract base for a live camera stream screen that resolves the stream's server, lays out the
 * video and lets the user share the last preview frame. onCreate reads the camera item from the
 * arguments, finds the matching insight server in a JSON list kept in shared preferences, points
 * ApiClient at it and passes the id, date and token to initUrlVideo. onCreateView binds the
 * layout, wires the media controls to the abstract play and pause hooks and lays the views out for
 * the current orientation, redoing this on each configuration change. Sharing plugs into
 * BaseFragment's chain by saving mLastPreview and then sending the saved file through
 * shareScreenshot.
 */
package com.qualevan.viguard.ui;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualevan.viguard.MainActivity;
import com.qualevan.viguard.R;
import com.qualevan.viguard.customview.MediaControllerLiveView;
import com.qualevan.viguard.data.SharedPrefsHelper;
import com.qualevan.viguard.data.model.CameraInsightModel;
import com.qualevan.viguard.data.model.ItemListModel;
import com.qualevan.viguard.data.model.respone.AuthenticationRespone;
import com.qualevan.viguard.data.network.ApiClient;
import com.qualevan.viguard.data.network.DataNetwork;
import com.qualevan.viguard.data.network.IDataNetworkCallback;
import com.qualevan.viguard.databinding.FragmentLiveStreamBinding;
import com.qualevan.viguard.utils.LogUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;

public abstract class BaseLiveStreamFragment extends BaseFragment {
    private static final String CAPTURE_IMAGE_NAME = "capture";
    /**
     * Action bar height in pixels, subtracted when sizing the video; stays 0 if the theme
     * attribute does not resolve.
     */
    protected int mActionBarHeight;
    private Spinner mSpinnerLive;
    /**
     * Video size in pixels, set by updateSizeVideoView; both values are 0 until that runs, and the
     * portrait layout uses them as they are.
     */
    protected int mWidthVideoView, mHeightVideoView;
    protected String mCameraNameString;
    /**
     * Frame used for sharing; it is recycled in onDestroy, so it cannot be shared after that.
     */
    protected Bitmap mLastPreview = null;
    protected FragmentLiveStreamBinding mBinding;

    /**
     * Forwards play and pause taps from the media controller view to the subclass hooks.
     */
    private MediaControllerLiveView.IMediaControllerCallback mMediaControllerCallback = new MediaControllerLiveView.IMediaControllerCallback() {
        @Override
        public void playLive() {
            onPlayVideo();
        }

        @Override
        public void pauseLive() {
            onPauseVideo();
        }
    };

    /**
     * A missing argument bundle or item leaves the URL uninitialised.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the live stream menu is never added.
        setHasOptionsMenu(true);

        TypedValue tv = new TypedValue();
        // Resolves actionBarSize to pixels; for example, 56dp at density 3 gives 168.
        if (getActivity().getTheme().resolveAttribute(R.attr.actionBarSize, tv, true))
            mActionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());

        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        ItemListModel itemListModel = (ItemListModel) bundle.getSerializable("item_list_key_bundle");
        if (itemListModel == null) {
            return;
        }
        long id = itemListModel.getCameraId();
        long currentDate = itemListModel.getDate();
        //id insight of point camera
        long idInsight = itemListModel.getIpServerId();

        // The list is stored as a JSON array; an empty string means no servers are known and
        // initUrlVideo is never reached.
        String serverList = (String) SharedPrefsHelper.get(getContext(), "insight_server_list_key_pref", "");
        if (!serverList.isEmpty()) {
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<AuthenticationRespone.ServerInforModel>>() {
            }.getType();
            ArrayList<AuthenticationRespone.ServerInforModel> obj = gson.fromJson(serverList, type);
            for (AuthenticationRespone.ServerInforModel item : obj) {
                // The first server whose ipServer equals the item's ipServerId wins, and the base
                // URL is switched before initUrlVideo runs. If no server matches, nothing is
                // initialised.
                if (item.getIpServer() == idInsight) {
                    ApiClient.updateInsightUrl(item.getInsightService());
                    initUrlVideo(id, currentDate, item.getInsightToken());
                    return;
                }
            }
        }
    }

    /**
     * Hook that receives the camera id, the item date and the matched server's token; empty here.
     */
    protected void initUrlVideo(long id, long date, String insightToken) {
    }

    protected abstract void onPauseVideo();

    protected abstract void onPlayVideo();


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_stream, container, false);
        mBinding.setIsLiveStream(true);
        mBinding.mediaControllerViewLive.setCallback(mMediaControllerCallback);
        // initView runs after binding so the subclass can reach the binding's views, and
        // updateUIWhenRotate comes after it because it sets params on the view returned by
        // getVideoView.
        initView();
        updateUIWhenRotate(getResources().getConfiguration().orientation);
        Bundle bundle = getArguments();
        if (bundle == null) {
            return mBinding.getRoot();
        }
        ItemListModel itemListModel = (ItemListModel) bundle.getSerializable("item_list_key_bundle");
        if (itemListModel == null) {
            return mBinding.getRoot();
        }
        mCameraNameString = itemListModel.getCameraName();
        // The name is fetched only when the item has none. A failed fetch leaves the title with a
        // null name, and a name that comes after the view is gone is only kept.
        if (mCameraNameString == null || mCameraNameString.isEmpty()) {
            DataNetwork.getInForCamera(getContext(), itemListModel.getCameraId(), new IDataNetworkCallback() {
                @Override
                public void onSuccess(Object obj) {
                    if (obj instanceof CameraInsightModel) {
                        mCameraNameString = ((CameraInsightModel) obj).getName();
                        if (getView() != null) {
                            updateNameCamera(mCameraNameString);
                        }
                    }
                }

                @Override
                public void onFail() {

                }
            });
        }
        // A null date string hides the time label instead of showing empty text.
        String dateString = itemListModel.getDateString(getActivity());
        if (dateString == null) {
            mBinding.tvTime.setVisibility(View.GONE);
        } else {
            mBinding.tvTime.setText(dateString);
        }
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // super locks portrait, so unlocking right after lets this screen rotate.
        lockScreenRotation(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after super's title refresh, so in landscape the camera name replaces the default
        // title.
        updateNameCamera(mCameraNameString);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
        updateUIWhenRotate(orientation);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        getActivity().getMenuInflater().inflate(R.menu.live_stream_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    protected abstract void initView();


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLastPreview != null) {
            mLastPreview.recycle();
        }
    }

    /**
     * In landscape the name goes into the action bar title; in portrait it fills the name label,
     * sized to two thirds of the screen width, for example 720 px on a 1080 px wide display. A
     * null name is passed to the format string as is.
     */
    private void updateNameCamera(String name) {
        int mCurrentOrientation = getResources().getConfiguration().orientation;
        if (mCurrentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            ((MainActivity) getActivity()).setTitleActionBar(getContext().getString(R.string.camera_title, name));
        } else {
            int widthDisplay = Resources.getSystem().getDisplayMetrics().widthPixels;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(widthDisplay * 2 / 3, RelativeLayout.LayoutParams.WRAP_CONTENT);
            mBinding.nameCamera.setLayoutParams(params);
            mBinding.nameCamera.setText(getContext().getString(R.string.camera_title, name));
        }
    }

    @Override
    protected void grantPermissionSucess() {
        // Saves the last preview as capture.png, and saveFileDone below then shares the written
        // file.
        saveBitmapToStorage(getBitmapShare(), CAPTURE_IMAGE_NAME + ".png");
    }

    @Override
    protected void saveFileDone(File file) {
        // Completes the share chain by sending the saved file to a chooser through its
        // FileProvider URI.
        shareScreenshot(file);
    }


    protected Bitmap getBitmapShare() {
        return mLastPreview;
    }


    /**
     * In landscape the video and controller fill the screen with the controller at the bottom, and
     * the title bar shows the camera name. In portrait the video takes the size computed by
     * updateSizeVideoView, the time frame sits below the name label and the default title is
     * restored. The seek frame stays invisible in both.
     */
    protected void updateUIWhenRotate(int orientation) {

        mBinding.setOrientation(orientation);
        RelativeLayout.LayoutParams paramsFrames = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams paramsVideo;
        RelativeLayout.LayoutParams paramsMediaController;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            paramsVideo = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            paramsMediaController = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // ALIGN_PARENT_BOTTOM only checks for a non-zero subject; MATCH_PARENT is -1, the same
            // value as RelativeLayout.TRUE.
            paramsMediaController.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.LayoutParams.MATCH_PARENT);

            mBinding.frameSeek.setVisibility(View.INVISIBLE);
            updateNameCamera(mCameraNameString);
        } else {
            ((MainActivity) getActivity()).updateTitleActionBar();
            paramsVideo = new RelativeLayout.LayoutParams(mWidthVideoView, mHeightVideoView);
            paramsMediaController = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            paramsVideo.addRule(RelativeLayout.BELOW, R.id.mjpeg_view_default);
            paramsVideo.addRule(RelativeLayout.BELOW, R.id.live_view);
            paramsFrames.addRule(RelativeLayout.BELOW, R.id.name_camera);
            // Here the video view id is the subject, and as a non-zero value it also just turns
            // the rule on.
            paramsMediaController.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, getIdVideoView());
            mBinding.frameSeek.setVisibility(View.INVISIBLE);
        }
        // Fresh params replace any earlier rules, so every rotation rebuilds these three layouts
        // from scratch.
        mBinding.frameTime.setLayoutParams(paramsFrames);
        mBinding.frameMedia.setLayoutParams(paramsMediaController);
        getVideoView().setLayoutParams(paramsVideo);
    }


    /**
     * Posts the sizing to the root view's queue so it runs after the current layout pass, when the
     * label heights are known. Width is the display width. In portrait, height is the display
     * height minus the action bar, name label and time frame, for example 1920 - 168 - 100 - 80 =
     * 1572; in landscape only the action bar is subtracted.
     */
    protected void updateSizeVideoView() {
        int orientation = getResources().getConfiguration().orientation;
        LogUtils.d("updateSizeVideoView = " + mBinding.getRoot());
        mBinding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                Display display = getActivity().getWindowManager().getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                int width = size.x;
                int height = size.y;

                mWidthVideoView = width;
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    mHeightVideoView = (height - mActionBarHeight) -
                            mBinding.nameCamera.getHeight() - mBinding.frameTime.getHeight();

                } else {
                    mHeightVideoView = (height - mActionBarHeight);
                }
                // Only the width is applied here with wrap_content height, while the computed
                // height is kept for the portrait branch of updateUIWhenRotate.
                RelativeLayout.LayoutParams paramsVideo = new RelativeLayout.LayoutParams(mWidthVideoView,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                // Orientation is read again when the task runs, so a rotation before then changes
                // which rule is added but not which height formula was chosen above.
                int mCurrentOrientation = getResources().getConfiguration().orientation;
                if (mCurrentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                    paramsVideo.addRule(RelativeLayout.BELOW, R.id.frame_time);
                }
                getVideoView().setLayoutParams(paramsVideo);
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * The view whose layout params rotation and sizing replace; it must be non-null once initView
     * has run.
     */
    protected abstract View getVideoView();

    protected abstract int getIdVideoView();


}
