/*
 * Base fragment for playing back a recorded camera item, with subclasses supplying the video view
 * and the playback actions. onCreate reads the item, notification and thumbnail from the
 * arguments. onCreateView inflates the shared layout, routes media-controller buttons to the
 * abstract hooks, and resolves the item's server from saved preferences to build the video URL. It
 * also lays the screen out for the current orientation and fills in the camera name and date.
 * Rotation and resize reposition the video view, media controls and time bar. Frame capture saves
 * the current frame and then shares the saved file.
 */
package com.qualevan.viguard.ui;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualevan.viguard.MainActivity;
import com.qualevan.viguard.R;
import com.qualevan.viguard.customview.MediaControllerView;
import com.qualevan.viguard.data.SharedPrefsHelper;
import com.qualevan.viguard.data.model.CameraInsightModel;
import com.qualevan.viguard.data.model.ItemListModel;
import com.qualevan.viguard.data.model.NotificationModel;
import com.qualevan.viguard.data.model.ThumbnailModel;
import com.qualevan.viguard.data.model.respone.AuthenticationRespone;
import com.qualevan.viguard.data.network.ApiClient;
import com.qualevan.viguard.data.network.DataNetwork;
import com.qualevan.viguard.data.network.IDataNetworkCallback;
import com.qualevan.viguard.databinding.FragmentLiveStreamBinding;
import com.qualevan.viguard.utils.CommonUtils;
import com.qualevan.viguard.utils.LogUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URL;
import java.util.ArrayList;

public abstract class BasePlayBackFragment extends BaseFragment {

    protected Bitmap mLastPreview = null;
    protected Bitmap mFrameBitmap = null;
    protected boolean isLandScape = false;
    protected FragmentLiveStreamBinding mBinding;
    protected int mWidthVideoView;
    protected int mHeightVideoView;
    protected int mActionBarHeight;
    protected ItemListModel itemListModel;
    protected String mCameraNameString;
    public NotificationModel notificationModel;
    public ThumbnailModel thumbnailModel;
    private static final String CAPTURE_IMAGE_NAME = "capture";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        Bundle mBundle = getArguments();
        if (mBundle == null) {
            return;
        }
        notificationModel = (NotificationModel) mBundle.getSerializable("item_notification_key_bundle");
        thumbnailModel = (ThumbnailModel) mBundle.getSerializable("item_thumbnail_key_bundle");
        itemListModel = (ItemListModel) mBundle.getSerializable("item_list_key_bundle");
        if(itemListModel != null) {
            LogUtils.d("ItemListModel: " + itemListModel.getImageDetectThumbnail());
            // The notification image is downloaded only when both the item and the notification
            // are present. The image from the notification is preferred, and the detection URL is
            // used when that string is null or empty.
            if (notificationModel != null) {
                new ParseImageTask().execute((TextUtils.isEmpty(notificationModel.getImageFromNotification())) ? notificationModel.getImageDetectUrl(): notificationModel.getImageFromNotification());
            }
            if(itemListModel instanceof ThumbnailModel){
                LogUtils.d("ThumbnailModel: " + ((ThumbnailModel)itemListModel).isThumbnailFace());
            }
        }

        if(thumbnailModel != null){
            LogUtils.d("ThumbnailModel: " + thumbnailModel.isThumbnailFace());
        }

    }

    protected abstract int getIdVideoView();

    protected abstract View getVideoView();

    protected abstract void onSwitchVideo(boolean isNext, boolean autoNext);

    protected abstract void onFastForward(boolean forward, float speed);

    protected abstract void onPauseVideo();

    protected abstract void onResumeVideo();

    protected abstract void onPlayVideo();

    /**
     * Each controller button maps one-to-one onto an abstract hook, so a subclass handles playback
     * without knowing the controller.
     */
    private MediaControllerView.IMediaControllerCallback mMediaControllerCallback = new MediaControllerView.IMediaControllerCallback() {
        @Override
        public void play() {
            onPlayVideo();
        }

        @Override
        public void pausePlayBack() {
            onPauseVideo();
        }

        @Override
        public void resumePlayback() {
            onResumeVideo();
        }

        @Override
        public void fastForward(boolean isForward, float fastSpeed) {
            onFastForward(isForward, fastSpeed);
        }

        @Override
        public void onNextVideo(boolean isNext) {
            // The controller's flag is forwarded as the second argument, with the first argument
            // fixed to false.
            onSwitchVideo(false, isNext);
        }
    };

    protected abstract void initView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_stream, container, false);
        mBinding.mediaControllerView.setCallback(mMediaControllerCallback);

        initData();

        updateUIWhenRotate(getResources().getConfiguration().orientation);

        if (itemListModel == null) {
            return mBinding.getRoot();
        }

        mCameraNameString = itemListModel.getCameraName();
        // The name is fetched only when the item has none. A reply that arrives after the view is
        // gone is only kept, and a failure leaves the title built from a null name.
        if ((mCameraNameString == null) || (mCameraNameString.isEmpty())) {
            DataNetwork.getInForCamera(getContext(), itemListModel.getCameraId(), new IDataNetworkCallback() {
                @Override
                public void onSuccess(Object result) {
                    if (result instanceof CameraInsightModel) {
                        mCameraNameString = ((CameraInsightModel) result).getName();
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

        // A null date string hides the time view instead of showing empty text.
        String dateString = itemListModel.getDateString(getActivity());
        if (dateString == null) {
            mBinding.tvTime.setVisibility(View.GONE);
        } else {
            mBinding.tvTime.setText(dateString);
        }
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * Reads the action bar height from the theme, which updateSizeVideoView subtracts later. It
     * then parses the saved JSON server list and picks the first server whose IP id equals the
     * item's. It points ApiClient at that server's insight service and passes its token to
     * initUrlVideo. An empty preference string, a null parse result or no matching server leaves
     * initUrlVideo uncalled.
     */
    private void initData() {
        TypedValue tv = new TypedValue();
        if (getActivity().getTheme().resolveAttribute(R.attr.actionBarSize, tv, true)) {
            mActionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        }

        // Without the item there is no video to set up, as in onCreateView.
        if (itemListModel == null) {
            return;
        }
        long cameraId = itemListModel.getCameraId();
        long startTime = itemListModel.getDate();
        long ipServerId = itemListModel.getIpServerId();

        String insightServerString = (String) SharedPrefsHelper.get(getContext(), "insight_server_list_key_pref", "");
        if (!insightServerString.isEmpty()) {
            Gson mGSon = new Gson();
            Type typeListServerModel = new TypeToken<ArrayList<AuthenticationRespone.ServerInforModel>>() {
            }.getType();
            ArrayList<AuthenticationRespone.ServerInforModel> listServerInfor = mGSon.fromJson(insightServerString, typeListServerModel);
            if (listServerInfor == null) {
                return;
            }

            for (AuthenticationRespone.ServerInforModel serverModel : listServerInfor) {
                if (serverModel.getIpServer() == ipServerId) {
                    String host = serverModel.getInsightService();
                    String auToken = serverModel.getInsightToken();
                    // The base URL must be switched before initUrlVideo, since the subclass builds
                    // its request against it.
                    ApiClient.updateInsightUrl(host);
                    initUrlVideo(cameraId, startTime, auToken);
                    return;
                }
            }
        }
    }

    /**
     * Does nothing here; subclasses override it to start loading the video for this camera and
     * start time.
     */
    protected void initUrlVideo(long cameraId, long startTime, String auToken) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        lockScreenRotation(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the name on each resume, because the title is written either to the action bar
        // or to the layout, depending on orientation.
        updateNameCamera(mCameraNameString);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
        updateUIWhenRotate(orientation);
    }

    // Inflate the menu; this adds items to the action bar if it is present.
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.live_stream_menu, menu);
        // Only thumbnail items that are not faces lose the capture entry; for every other item it
        // stays as inflated.
        if(itemListModel != null && itemListModel instanceof ThumbnailModel){
            MenuItem menuItem = menu.findItem(R.id.capture_playback_item);
            if(!((ThumbnailModel)itemListModel).isThumbnailFace()){
                if(menuItem != null){
                    menuItem.setVisible(false);
                }
            }
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mLastPreview != null) {
            mLastPreview.recycle();
        }
    }

    /**
     * In landscape the name goes to the activity's action bar, where the layout's name view is not
     * the title. In portrait it goes to the name view. A null name is still formatted into the
     * string.
     */
    private void updateNameCamera(String cameraName) {
        int nCurrentOrientation = getResources().getConfiguration().orientation;
        if (nCurrentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            ((MainActivity) getActivity()).setTitleActionBar(getContext().getString(R.string.camera_title, cameraName));
        } else {
            mBinding.nameCamera.setText(getContext().getString(R.string.camera_title, cameraName));
        }
    }

    @Override
    protected void grantPermissionSucess() {
        // Runs after storage permission is granted; with no frame set through setmFrameBitmap
        // nothing is saved, and saveFileDone is not reached.
        if(getCurrentFrame() != null) {
            saveBitmapToStorage(getCurrentFrame(), "capture.png");
        }
    }

    @Override
    protected void saveFileDone(File imagePath) {
        shareScreenshot(imagePath);
    }


    protected Bitmap getBitmapShare() {
        return mLastPreview;
    }

    protected Bitmap getCurrentFrame(){
        return mFrameBitmap;
    }

    public void setmFrameBitmap(Bitmap mFrameBitmap) {
        this.mFrameBitmap = mFrameBitmap;
    }

    /**
     * Downloads the image at the first parameter on a background thread and stores it
     * base64-encoded as the item's detection thumbnail. An IOException yields null, which leaves
     * the thumbnail unchanged.
     */
    @SuppressLint("StaticFieldLeak")
    public class ParseImageTask extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(String... params) {
            Bitmap value = null;
            try {
                value = BitmapFactory.decodeStream(new URL(params[0]).openStream());
            } catch (IOException e) {
                e.printStackTrace();
            }
            return value;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            if(result != null) {
                String base64String = CommonUtils.convertBitmapToBase64(result);
                itemListModel.setImageDetectThumbnail(base64String);
            }
        }
    }

    /**
     * Takes an orientation constant, not a Configuration. In landscape the video fills the parent,
     * the controls are pinned to the bottom, and the time bar has no positioning rule. In portrait
     * the video uses the size from updateSizeVideoView under the live view. The time bar sits
     * under the name, the controls sit under the video, and the seek frame is made visible.
     */
    protected void updateUIWhenRotate(int newConfig) {
        mBinding.setOrientation(newConfig);
        RelativeLayout.LayoutParams paramVideoView, paramMediaView;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        if (newConfig == Configuration.ORIENTATION_LANDSCAPE) {
            isLandScape = true;
            paramVideoView = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            paramMediaView = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            paramMediaView.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

            //set title actionBar
            updateNameCamera(mCameraNameString);
        } else {
            isLandScape = false;
            ((MainActivity) getActivity()).updateTitleActionBar();
            // These dimensions are zero until updateSizeVideoView or a subclass sets them.
            paramVideoView = new RelativeLayout.LayoutParams(mWidthVideoView, mHeightVideoView);
            paramMediaView = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            paramVideoView.addRule(RelativeLayout.BELOW, R.id.live_view);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.name_camera);
            paramMediaView.addRule(RelativeLayout.BELOW, getIdVideoView());
            mBinding.frameSeek.setVisibility(View.VISIBLE);
        }

        mBinding.frameTime.setLayoutParams(layoutParams);
        mBinding.frameMedia.setLayoutParams(paramMediaView);
        getVideoView().setLayoutParams(paramVideoView);
    }

    /**
     * Posting to the root defers the work until after layout, so the name and time views report
     * real heights. For example, a 1080 by 1920 portrait screen with a 168 px action bar, a 60 px
     * name and a 50 px time bar stores a height of 1642. The view is then sized 1080 by 607, since
     * 1080 * 9 / 16 is 607 in integer division.
     */
    protected void updateSizeVideoView() {
        final int orientation = getResources().getConfiguration().orientation;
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
                    mHeightVideoView = height - mActionBarHeight - mBinding.nameCamera.getHeight() - mBinding.frameTime.getHeight();
                } else {
                    mHeightVideoView = height - mActionBarHeight;
                }

                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(mWidthVideoView, width * 9 / 16);
                // Orientation is read again here rather than using the captured value, so the rule
                // matches the configuration at the time the runnable runs.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    layoutParams.addRule(RelativeLayout.BELOW, R.id.frame_time);
                }

                getVideoView().setLayoutParams(layoutParams);
            }
        });
    }
}
