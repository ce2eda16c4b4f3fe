/*
 * Plays a camera's live view: it fetches a token, builds an MP4 URL whose stream profile follows
 * the quality switch, and plays it in an ExoPlayer. On a player error the profile flips and
 * playback restarts with a new token. Once both profiles have failed, the next attempt opens an
 * MJPEG URL in the MJPEG view instead. After either stream starts, a handler sends a keepalive
 * POST through a Volley queue, first after 30 seconds and then every 40. The error flags, token,
 * stream id and URLs are shared fields read across these paths, and the share menu captures a
 * frame from whichever view is active.
 */
package com.qualevan.viguard.ui.livestream;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.PixelCopy;
import android.view.TextureView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.qualevan.viguard.MainActivity;
import com.qualevan.viguard.R;
import com.qualevan.viguard.data.model.respone.BaseResponse;
import com.qualevan.viguard.data.model.respone.LiveTokenBody;
import com.qualevan.viguard.data.network.ApiClient;
import com.qualevan.viguard.data.network.DataNetwork;
import com.qualevan.viguard.data.network.IDataNetworkCallback;
import com.qualevan.viguard.mjpeglibrary.DisplayMode;
import com.qualevan.viguard.mjpeglibrary.Mjpeg;
import com.qualevan.viguard.mjpeglibrary.OnFrameCapturedListener;
import com.qualevan.viguard.ui.BaseLiveStreamFragment;
import com.qualevan.viguard.utils.CommonUtils;
import com.qualevan.viguard.utils.LogUtils;
import com.qualevan.viguard.utils.NetworkUtils;
import com.qualevan.viguard.utils.ViewUtils;

import java.io.File;

import retrofit2.Call;

public class LiveStreamFragment extends BaseLiveStreamFragment implements OnFrameCapturedListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Passed as the timeout argument to Mjpeg.open when the MJPEG stream is opened.
     */
    private static final int MJPEG_TIMEOUT = 5;
    private long mIdCamera;
    private SimpleExoPlayer mPlayer;
    /**
     * Set when the secondary profile fails. Together with isStreamHighQualityError it selects the
     * MJPEG path in onPlayVideo, getVideoView and getIdVideoView, and only when both are true.
     */
    private boolean isStreamLowQualityError = false;
    /**
     * Set when the primary profile fails; both flags are cleared when the player reaches READY or
     * the user toggles the switch.
     */
    private boolean isStreamHighQualityError = false;
    /**
     * True from a player error until a stream starts, so that switch changes made by the retry
     * logic do not reach the reset code in onCheckedChanged.
     */
    private boolean errorFlag = false;
    private String mInSightToken;
    private String mUrlKeepLive;
    private String mUrlLive;
    /**
     * Random per-URL id sent with the live, keepalive and close requests, so all three refer to
     * the same server-side stream.
     */
    private String streamId;
    /**
     * Appended as streamProfile: PRIMARY_STREAM when the quality switch is checked,
     * SECONDARY_STREAM otherwise.
     */
    private static final int PRIMARY_STREAM = 1;
    private static final int SECONDARY_STREAM = 2;
    /**
     * Tag set on every Volley request here, so closeRequest can drop pending keepalive and close
     * POSTs with cancelAll(TAG).
     */
    public static final String TAG = "viguard_volley";
    private Bitmap mBitmapShare;
    private static final String CAPTURE_LIVE_STREAM_IMAGE_NAME = "live_stream_capture";
    /**
     * Chooses the capture source in onOptionsItemSelected: the MJPEG view when true, the player's
     * TextureView when false.
     */
    private boolean isPlayMJPEG = false;
    private Handler mHandlerLive = new Handler();
    /**
     * Sends one keepalive and reposts itself 40 seconds later; removing callbacks first keeps at
     * most one pending copy.
     */
    private Runnable mRunnableAlive = new Runnable() {
        @Override
        public void run() {
            keepVideoStreamAlive();
            mHandlerLive.removeCallbacks(mRunnableAlive);
            mHandlerLive.postDelayed(mRunnableAlive, 40000);
        }

    };
    private boolean isPlayer = false;

    private RequestQueue mQueue;

    public static final String ITEM_THUMBNAIL_KEY_BUNDLE=  "item_thumbnail_key_bundle";
    public static final String ITEM_NOTIFICATION_KEY_BUNDLE=  "item_notification_key_bundle";
    public static final String ITEM_LIST_MODEL_KEY_BUNDLE=  "item_list_key_bundle";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here because keepVideoStreamAlive and closeVideoStreamAlive add to this queue
        // and need it to exist.
        mQueue = Volley.newRequestQueue(getContext());
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The playback-capture action does not apply to a live view, so it is hidden before the
        // menu shows.
        menu.findItem(R.id.capture_playback_item).setVisible(false);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void initView() {
        ViewUtils.showLoadingDialog(getActivity(),
                getString(R.string.loading));
        mBinding.setIsLiveStream(true);
        mBinding.mediaControllerView.handleVisibleControllerView(false);
        mBinding.frameMedia.setVisibility(View.VISIBLE);
        mBinding.mediaControllerView.setVisibility(View.GONE);
        mBinding.mediaControllerViewLive.setVisibility(View.VISIBLE);
        updateSizeVideoView();
        mBinding.switchLive.setText(getResources().getString(R.string.hiquality));
        // Programmatic setChecked calls in the error and MJPEG paths also reach onCheckedChanged,
        // which errorFlag guards.
        mBinding.switchLive.setOnCheckedChangeListener(this);
        ViewUtils.dismissLoadingDialog(getActivity());
    }

    @Override
    protected void initUrlVideo(long cameraId, long channelId, String cameraIp) {
        this.mIdCamera = cameraId;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume requests a fresh token and starts playback from scratch.
        onPlayVideo();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the MJPEG view is stopped here; the ExoPlayer is not touched.
        if (mBinding.mjpegViewDefault.isStreaming()) {
            mBinding.mjpegViewDefault.stopPlayback();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateSizeVideoView();
    }

    @Override
    protected int getIdVideoView() {
        if (isStreamLowQualityError && isStreamHighQualityError) {
            return mBinding.mjpegViewDefault.getId();
        } else {
            return mBinding.liveView.getId();
        }
    }

    @Override
    protected View getVideoView() {
        if (isStreamLowQualityError && isStreamHighQualityError) {
            return mBinding.mjpegViewDefault;
        } else {
            return mBinding.liveView;
        }
    }

    @Override
    public void onFrameCaptured(Bitmap bitmap) {
        mLastPreview = bitmap;
    }

    @Override
    public void connectError() {
        // Posted through the root view so the dialog runs on the UI thread, and skipped if the
        // fragment has lost its activity by then.
        mBinding.getRoot().post(() -> {
            if (getActivity() != null && getActivity().getResources() != null) {
                CommonUtils.alertDialogShow(getContext(),
                        getActivity().getResources().getString(R.string.check_network));
                ((MainActivity) getActivity()).handleProgressBar(View.GONE);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding.mediaControllerViewLive.setIsPlaying(false);
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        if (mBinding != null) {
            mBinding.unbind();
        }
    }

    @Override
    public void onDestroy() {
        // Also removes the pending keepalive, so the runnable does not fire after the fragment is
        // gone.
        if (mBinding.mjpegViewDefault.isStreaming()) {
            stopLoadMJPEG();
        }
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mHandlerLive.removeCallbacks(mRunnableAlive);
        super.onDestroy();
    }

    @Override
    protected void onPlayVideo() {
        LogUtils.d("mUrlLive = " + mUrlLive);
        // Kept in mTokenLiveLiveRequest so closeRequest can cancel it. onFail is empty, so a
        // failed token request leaves the screen without a stream.
        mTokenLiveLiveRequest = DataNetwork.getTokenLive(getContext(), ApiClient.BASE_URL_INSIGHT_SERVER, new IDataNetworkCallback() {
            @Override
            public void onSuccess(Object responseData) {
                // Both H.264 profiles failed: fall back to MJPEG
                if (isStreamLowQualityError && isStreamHighQualityError) {
                    updateSizeVideoView();
                    // The MJPEG URL uses the token stored by the earlier MP4 attempt; responseData
                    // from this call is not read on this branch.
                    initUrlMJPEGStream();
                    onMJPEGLiveStream(mUrlLive);
                    isPlayMJPEG = true;
                } else {
                    initUrlVideoStream(responseData);
                    Uri uri = Uri.parse(mUrlLive);
                    onVideoLiveStream(uri);
                    isPlayMJPEG = false;
                }

            }

            @Override
            public void onFail() {

            }
        });
    }

    private Call<BaseResponse<LiveTokenBody>> mTokenLiveLiveRequest;

    /**
     * Example with camera 7, switch off and token T: BASE +
     * "mp4/7/live?token=T&streamId=live-7-0.42…&streamProfile=2". Math.random yields a new id on
     * each call.
     */
    private void initUrlVideoStream(Object responseData) {
        mInSightToken = (String) responseData;
        StringBuilder urlLive = new StringBuilder();
        urlLive.append(ApiClient.BASE_URL_INSIGHT_SERVER);
        urlLive.append("mp4/");
        urlLive.append(mIdCamera);
        urlLive.append("/live?token=");
        urlLive.append(mInSightToken);
        urlLive.append("&streamId=");
        streamId = "live-" + mIdCamera + "-" + Math.random();
        urlLive.append(streamId);
        urlLive.append("&streamProfile=");
        if (mBinding.switchLive.isChecked()) {
            urlLive.append(PRIMARY_STREAM);
        } else if (!mBinding.switchLive.isChecked()) {
            urlLive.append(SECONDARY_STREAM);
        }
        mUrlLive = urlLive.toString();
        LogUtils.d("mUrlLive = " + mUrlLive);
    }

    private void onVideoLiveStream(Uri uri) {
        // Captured before a player is built, so the listener below is attached only to a newly
        // created player.
        boolean isNewPlayer = mPlayer == null;
        if (requireContext() != null) {
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getContext(), "viguard");
            // The URL is read as one progressive MP4 stream, not as an adaptive playlist.
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
            if (mPlayer == null) {
                mPlayer = new SimpleExoPlayer.Builder(requireContext()).build();
                mBinding.liveView.setPlayer(mPlayer);
            }
            mPlayer.prepare(mediaSource);
            mPlayer.setPlayWhenReady(true);
        }
        ((MainActivity) getActivity()).handleProgressBar(View.VISIBLE);
        // A listener is added only when a new player is built, so a reused player keeps a single
        // listener.
        if (isNewPlayer) mPlayer.addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                LogUtils.d("onPlayerStateChanged playbackState = " + playbackState);
                // Only READY triggers work; the idle, buffering and ended states just log.
                switch (playbackState) {
                    case Player.STATE_IDLE:
                        break;
                    case Player.STATE_BUFFERING:
                        break;
                    case Player.STATE_READY:
                        isPlayer = true;
                        if (mBitmapShare != null) {
                            mBitmapShare.recycle();
                            mBitmapShare = null;
                        }
                        mBinding.liveView.setVisibility(View.VISIBLE);
                        mBinding.mjpegViewDefault.setVisibility(View.GONE);
                        mBinding.tvMjpeg.setVisibility(View.GONE);
                        // Builds the keepalive URL from the token and stream id of the stream that
                        // just started, then schedules the first ping after 30 seconds.
                        initUrlKeepVideoStream();
                        mHandlerLive.removeCallbacks(mRunnableAlive);
                        mHandlerLive.postDelayed(mRunnableAlive, 30000);
                        // The error flags are reset only while an activity is attached.
                        if (getActivity() != null) {
                            ((MainActivity) getActivity()).handleProgressBar(View.GONE);
                            errorFlag = false;
                            isStreamLowQualityError = false;
                            isStreamHighQualityError = false;
                        }
                        break;
                    case Player.STATE_ENDED:
                        break;
                    default:
                        break;

                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                LogUtils.d(error.getMessage());
                // Set before setChecked so the resulting onCheckedChanged call does not clear the
                // quality flags.
                errorFlag = true;
                if (mPlayer != null) {
                    mPlayer.stop(false);
                    mPlayer.release();
                    mPlayer = null;
                }
                // Retry with the other stream profile
                if (!mBinding.switchLive.isChecked()) {
                    isStreamLowQualityError = true;
                    mBinding.switchLive.setChecked(true);
                    if (mUrlLive.contains("streamProfile=" + SECONDARY_STREAM)) {
                        mUrlLive = mUrlLive.replace("streamProfile=" + SECONDARY_STREAM, "streamProfile=" + PRIMARY_STREAM);
                    }
                } else {
                    isStreamHighQualityError = true;
                    mBinding.switchLive.setChecked(false);
                    if (mUrlLive.contains("streamProfile=" + PRIMARY_STREAM)) {
                        mUrlLive = mUrlLive.replace("streamProfile=" + PRIMARY_STREAM, "streamProfile=" + SECONDARY_STREAM);
                    }
                }
                // Cancelling first matters: the close POST that closeVideo queues would otherwise
                // be dropped by cancelAll(TAG).
                closeRequest();
                closeVideo();
                onPlayVideo();
            }
        });
    }


    protected void initUrlKeepVideoStream() {
        mUrlKeepLive = ApiClient.BASE_URL_INSIGHT_SERVER + "mp4/" + mIdCamera + "/live/keepalive/40?token=" + mInSightToken + "&streamId=" + streamId;
    }

    private void onMJPEGLiveStream(String urlStream) {
        // With no network this returns before the progress bar is shown and shows no message.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            return;
        }
        mBinding.switchLive.setVisibility(View.GONE);
        mBinding.tvMjpeg.setVisibility(View.VISIBLE);


        ((MainActivity) getActivity()).handleProgressBar(View.VISIBLE);

        // The success callback attaches the stream only if the fragment still has a view; the
        // error callback logs and shows a no-data alert.
        Mjpeg.newInstance()
                .open(urlStream, MJPEG_TIMEOUT)
                .subscribe(inputStream -> {
                    if (getView() == null) {
                        return;
                    }
                    mBinding.mjpegViewDefault.setSource(inputStream);
                    mBinding.mjpegViewDefault.setDisplayMode(DisplayMode.BEST_FIT);
                    mBinding.mjpegViewDefault.showFps(true);
                    // Runs while errorFlag is still true, so the switch change does not reset the
                    // quality flags that keep MJPEG selected.
                    mBinding.switchLive.setChecked(false);
                    mBinding.liveView.setVisibility(View.GONE);
                    mBinding.mjpegViewDefault.setVisibility(View.VISIBLE);
                    updatePositionMediaControl();
                    if (getActivity() != null) {
                        ((MainActivity) getActivity()).handleProgressBar(View.GONE);
                        errorFlag = false;
                    }
                    initUrlKeepMJPEGStreamAlive();
                    mHandlerLive.removeCallbacks(mRunnableAlive);
                    mHandlerLive.postDelayed(mRunnableAlive,30000);
                }, throwable -> {
                    Log.e(getClass().getSimpleName(), "mjpeg error", throwable);
                    if (getContext() != null) {
                        CommonUtils.alertDialogShow(getContext(),
                                getContext().getString(R.string.no_data));
                        ((MainActivity) getActivity()).handleProgressBar(View.GONE);
                    }
                });
    }

    protected void initUrlMJPEGStream() {
        // Unlike the MP4 URL, this carries no stream id or profile, only the camera id and the
        // current token.
        mUrlLive = ApiClient.BASE_URL_INSIGHT_SERVER + "video/" + mIdCamera + "/mjpeg?token=" + mInSightToken;
        LogUtils.d("mUrlLive = " + mUrlLive );
    }

    protected void initUrlKeepMJPEGStreamAlive(){
        mUrlKeepLive = ApiClient.BASE_URL_INSIGHT_SERVER + "video/" + mIdCamera + "/mjpeg/duration/40?token=" + mInSightToken;
    }

    @Override
    protected void onPauseVideo() {
        LogUtils.d("mUrlLive = " + mUrlLive);
        closeRequest();
        if (mPlayer != null) {
            if (mPlayer.isPlaying()) {
                mPlayer.stop(false);
            }
        }
        if (mBinding.mjpegViewDefault.isStreaming()) {
            mBinding.mjpegViewDefault.stopPlayback();
        }
    }

    @Override
    public boolean onBackPressed() {
        super.onBackPressed();
        return true;
    }

    private void stopLoadMJPEG() {
        mBinding.mjpegViewDefault.clearStream();
        mBinding.mjpegViewDefault.setOnFrameCapturedListener(null);
    }


    /**
     * Releases the player, stops the keepalive cycle and asks the server to close the current
     * stream id. It uses the token and stream id still in the fields, so it must run before
     * initUrlVideoStream replaces them.
     */
    private void closeVideo() {
        LogUtils.d("mUrlLive = " + mUrlLive);
        if (mPlayer != null) {
            mPlayer.stop(false);
            mPlayer.release();
            mPlayer = null;
        }
        mHandlerLive.removeCallbacks(mRunnableAlive);
        closeVideoStreamAlive();
    }

    private void closeRequest() {
        LogUtils.d("mUrlLive = " + mUrlLive);
        if (mTokenLiveLiveRequest != null) {
            mTokenLiveLiveRequest.cancel();
        }
        if (mQueue != null) {
            mQueue.cancelAll(TAG);
        }
    }

    /**
     * POSTs to whichever keepalive URL was last built, MP4 or MJPEG; both the response and any
     * error are only logged.
     */
    private void keepVideoStreamAlive() {
        LogUtils.d("keepAlive url = "+ mUrlKeepLive);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, mUrlKeepLive, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtils.d("onResponse() is called " + response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.d("onErrorResponse() is called " + error.toString());
            }
        });
        stringRequest.setTag(TAG);
        mQueue.add(stringRequest);

    }

    private void closeVideoStreamAlive() {
        LogUtils.d("mUrlLive = " + mUrlLive);
        // Always uses the MP4 close path, even when the MJPEG stream was the one playing.
        String BASE_URL_CLOSE_ALIVE = ApiClient.BASE_URL_INSIGHT_SERVER + "mp4/" + mIdCamera + "/live/close?token=" + mInSightToken + "&streamId=" + streamId;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, BASE_URL_CLOSE_ALIVE, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtils.d("onResponse() is called " + response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.d("onErrorResponse() is called " + error.toString());

            }
        });
        stringRequest.setTag(TAG);
        mQueue.add(stringRequest);
    }

    private void updatePositionMediaControl() {
        // Posted so measured sizes exist after layout. If either video view is taller than it is
        // wide, the controller frame spans the width and is pinned to the bottom.
        mBinding.playbackTexture.post(() -> {
            if (mBinding.liveView.getMeasuredHeight() > mBinding.liveView.getMeasuredWidth()
                    || mBinding.mjpegViewDefault.getMeasuredHeight() > mBinding.mjpegViewDefault.getMeasuredWidth()) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                    mBinding.frameMedia.setLayoutParams(params);
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Acts only on user toggles: it drops any MJPEG stream, clears both error flags and marks
        // the controller as playing. It does not itself restart a stream.
        if (buttonView.getId() == R.id.switch_live && !errorFlag) {
            if (mBinding.mjpegViewDefault.isStreaming()) {
                mBinding.mjpegViewDefault.clearStream();
                mBinding.mjpegViewDefault.resetTransparentBackground();
            }
            isStreamLowQualityError = false;
            isStreamHighQualityError = false;
            mBinding.mediaControllerViewLive.setIsPlaying(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.share_item) {
            Bitmap bitmap = null;
            // Without storage permission it returns early and captures nothing.
            if (!isGrantPermissionStorage()) {
                return true;
            }
            if (!isPlayMJPEG) {
                // The MP4 path reads the frame synchronously; the cast expects the player's
                // surface to be a TextureView.
                bitmap = ((TextureView)mBinding.liveView.getVideoSurfaceView()).getBitmap();
            } else {
                if (mBinding.mjpegViewDefault.isStreaming()) {
                    // The MJPEG path is asynchronous, so bitmap stays null here and saving happens
                    // in the PixelCopy listener.
                    createBitmap();
                }

            }
            if (bitmap != null) {
                onFrameCaptured(bitmap);
                grantPermissionSucess();
            }
        }
        return true;
    }

    /**
     * This copies the MJPEG view into a fixed 600x600 ARGB bitmap. PixelCopy is asynchronous, so
     * the bitmap is saved and shared from the copy listener once the copy has succeeded.
     */
    private void createBitmap() {
        int width = 600;
        int heigth = 600;

        /* Create bitmap */
        Bitmap b = Bitmap.createBitmap(width, heigth, Bitmap.Config.ARGB_8888);
        // A failed copy does nothing, so no image is saved or shared.
        PixelCopy.OnPixelCopyFinishedListener listener = copyResult -> {
            if (copyResult == PixelCopy.SUCCESS) {
                onFrameCaptured(b);
                grantPermissionSucess();
            }
        };

        // The callback is delivered on the MJPEG view's own handler.
        PixelCopy.request(mBinding.mjpegViewDefault, b, listener,
                mBinding.mjpegViewDefault.getHandler());
    }

    @Override
    protected void grantPermissionSucess() {
        // Saves whatever frame onFrameCaptured stored last, under a fixed PNG name.
        saveBitmapToStorage(mLastPreview, CAPTURE_LIVE_STREAM_IMAGE_NAME + ".png");
    }

    @Override
    protected void saveFileDone(File file) {
        // Shares the saved image once the save has completed.
        shareImageFile(file);
    }
}
