/*
 * Plays recorded camera footage streamed from the server as MP4, and lets the user seek, switch
 * files, pick a time and send a frame for face detection. initUrlVideo stores the camera id, the
 * start second and the limits of that day; initView then runs onPlayVideo, which fetches a token
 * and the file list, picks the file holding the item's time and hands it to setUpVideo. setUpVideo
 * and the seek handlers build a start URL from the token, the chosen second and a fresh streamID,
 * and initializePlayback plays it in a new ExoPlayer; closePlayback posts the matching close URL
 * with the same streamID. A one-second handler tick moves the seekbar while the player is ready
 * and not paused, using the canRun and canRun2 flags that the player listener, the drag handlers
 * and the pause calls set. The capture paths take the current frame, send it as base64 for face
 * detection and show the results in PlayBackCaptureDialogFragment.
 */
package com.qualevan.viguard.ui.playback;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.collection.LruCache;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.qualevan.viguard.R;
import com.qualevan.viguard.customview.MediaControllerView;
import com.qualevan.viguard.data.SharedPrefsHelper;
import com.qualevan.viguard.data.model.FaceDetectedModel;
import com.qualevan.viguard.data.model.NotificationModel;
import com.qualevan.viguard.data.model.ThumbnailModel;
import com.qualevan.viguard.data.model.VideoFileMode;
import com.qualevan.viguard.data.model.request.PlayBackDetectedRequest;
import com.qualevan.viguard.data.model.respone.BaseResponse;
import com.qualevan.viguard.data.model.respone.DetectedPlayBackBody;
import com.qualevan.viguard.data.model.respone.LiveTokenBody;
import com.qualevan.viguard.data.network.ApiClient;
import com.qualevan.viguard.data.network.ApiService;
import com.qualevan.viguard.data.network.DataNetwork;
import com.qualevan.viguard.data.network.IDataNetworkCallback;
import com.qualevan.viguard.mjpeglibrary.OnFrameCapturedListener;
import com.qualevan.viguard.timepicker.TimePickerDialog;
import com.qualevan.viguard.ui.BasePlayBackFragment;
import com.qualevan.viguard.utils.CommonUtils;
import com.qualevan.viguard.utils.DateTimeUtils;
import com.qualevan.viguard.utils.LogUtils;
import com.qualevan.viguard.utils.ViewUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * Playback screen built on BasePlayBackFragment, which supplies mBinding, itemListModel,
 * notificationModel and isLandScape. It also receives captured frames and handles clicks on the
 * calendar button.
 */
public class PlayBackFragment extends BasePlayBackFragment implements OnFrameCapturedListener, View.OnClickListener {
    /**
     * Value of mTypePlayback for forward playback. While it holds, switchVideo starts a file at
     * its first second; otherwise it starts 10 seconds before the file's end.
     */
    private static final String FORWARD_PLAYBACK = "forward";
    /**
     * One hour in seconds (3600), the width of each window that onSwitchVideo and getVideoList
     * request when they search beyond the loaded files.
     */
    private static final long    ONE_HOUR           = 60 * 60;
    /**
     * Fallback used by caculateFrameRate when a file has no duration or no frame count, giving a
     * 100 ms delay per frame.
     */
    private static final int FRAME_RATE_DEFAULT = 10;
    public static final int    NUMBER_FRAME_DEFAULT               = 1;
    public static final String KEY_DETECT_FACE_MODEL             = "face model";
    /**
     * Number of one-second ticks of runnableMediaController after which the landscape controller
     * is hidden.
     */
    private static final int    TIME_HIDE_MEDIA_CONTROLLER         = 3;
    private static final int    TIME_PLAY_BEFORE                   = 5;
    private boolean mIsLoadErrorLive;

    /* Boolean which indicated that we want to auto search next one hour video */
    private boolean mIsAutoSearchNextOneHour = true;

    /**
     * Set when a requested window reaches past the present time. An empty answer for such a window
     * then ends the search with the no-more-video message instead of searching another hour.
     */
    private boolean mIsStopAutoSearchVideo;
    private boolean mIsWaitingForLoad;
    private boolean mShowedMessageNodata;

    /**
     * Stream URL that initializePlayback hands to ExoPlayer. It is rebuilt on every seekbar
     * change, but the player restarts only where initializePlayback is called.
     */
    private String mUrlPlayBack;

    /**
     * Unix seconds of 23:59:59 on the playback day, set by initUrlVideo. getVideoList clamps every
     * window end to it.
     */
    private long mTimeNextLimit;
    /**
     * Unix seconds of 00:00:00 on the playback day. getVideoList clamps every window start to it.
     */
    private long mTimePreviousLimit;

    /**
     * Frame index within mVideoCurrent, derived in prepareVideo from the start offset multiplied
     * by the frame rate. onFastForward compares it with the file's bounds.
     */
    private long mFrameLoaded;
    private long mIdCamera;


	/**
	 * Token returned by getTokenLive, placed in every start and close URL.
	 */
	private String mInSightToken;
    private DatePickerDialog mDatePickerDialog;

	private TimePickerDialog mTimePicker;

	/**
	 * Player for the current URL. initializePlayback releases it and builds a new one on each
	 * restart; closePlayback and onDestroy release it and set it to null.
	 */
	private SimpleExoPlayer mPlayer;

    /**
     * Frames moved per step in onFastForward's boundary checks; resetStateForward restores it to
     * 1.
     */
    private int mNumberFrame = NUMBER_FRAME_DEFAULT;
    private int mFrameRate = FRAME_RATE_DEFAULT;
    /**
     * Milliseconds between frames, 1000 divided by mFrameRate; for example 10 fps gives 100 ms.
     */
    private int mTimeDelayNextFrame;

    private String mUrlKeepPlayback;
    /**
     * Retrofit calls that closeRequest cancels when they are non-null.
     */
    private Call<Void> mPlaybackRequest;
    private Call<Void> mKeepPlaybackRequest;
    private Call<BaseResponse<LiveTokenBody>> mTokenPlaybackRequest;
    private PlaybackViewModel mPlaybackViewModel;

	/**
	 * Frame count of mVideoCurrent, the upper bound for mFrameLoaded.
	 */
	private long mTotalFrameVideo;

    /**
     * File chosen by switchVideo or prepareVideo. onSwitchVideo finds its neighbours by looking up
     * this file's id in mArrVideo.
     */
    private VideoFileMode mVideoCurrent;

    private String        mTypePlayback = FORWARD_PLAYBACK;
    // for caching
    private Bitmap mBitmapShare;
    /**
     * Bitmap cache whose capacity and entry sizes are counted in kilobytes. onFastForward treats
     * an empty cache as nothing buffered.
     */
    private LruCache<String, Bitmap> mMemoryCache;
    private int                      mCachedSize;

    /**
     * Volley queue for the close and keep-alive POSTs. Every request is tagged VolleyLog.TAG so
     * that closeRequest can cancel them together.
     */
    private RequestQueue mQueue;

    /**
     * Desired start in Unix seconds. initUrlVideo sets it from milliseconds, switchVideo moves it,
     * and onPlayVideo and getVideoList use it to locate the file to play.
     */
    private long mDateStartPlayback;

    /**
     * Files returned by onPlayVideo's query, stored in reverse of the order received.
     * currentPosVideo indexes it, and the next and previous buttons step through it.
     */
    private ArrayList<VideoFileMode> listVideo;
    /**
     * Files gathered by getVideoList. Later windows are appended at the end and earlier windows
     * inserted at the front, with each batch keeping its own order.
     */
    private ArrayList<VideoFileMode> mArrVideo;
    /**
     * True only while the player is READY and the user is not dragging the seekbar.
     */
    private boolean canRun = false;
    /**
     * False while playback is paused. runnableSeekbar advances the bar only when both canRun and
     * canRun2 are true.
     */
    private boolean canRun2 = true;

    /**
     * Length of the current file in seconds, set by setUpVideo. It is the seekbar maximum and the
     * threshold for skipping to the next file.
     */
    private long duration = 0;
    private int currentPosVideo = 0;
    /**
     * Set when the user pauses, so a later READY state leaves the controller showing paused.
     */
    private boolean isClickPause = false;
    /**
     * Whether the controller was playing when a capture dialog opened; the dialog's close callback
     * resumes only if this is true.
     */
    private boolean isPlayWhenShowDialog = true;
    /**
     * Set once a file in listVideo contains the item's time; while it stays false, onPlayVideo
     * retries.
     */
    private boolean isPlayVideo = false;
    /**
     * Number of failed file searches in onPlayVideo; it persists across retries.
     */
    private int count = 0;
    private String token;
    private ApiService apiService;

    /**
     * True until the first setUpVideo, which seeks to 5 seconds before the item's time; files
     * opened later start at second 0.
     */
    private boolean runFirt = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mArrVideo must exist before any switch or search callback runs. The ViewModel is scoped
        // to the host activity, so the context must be a FragmentActivity for the cast.
        mArrVideo = new ArrayList<>();
        mPlaybackViewModel = ViewModelProviders.of((FragmentActivity) getContext()).get(PlaybackViewModel.class);
        mQueue = Volley.newRequestQueue(getContext());
        mIsWaitingForLoad = true;

        // Get max memory in kilobytes
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        // Use 1/4th of the available memory for this memory cache.
        mCachedSize = maxMemory / 4;
        // init cache
        initCache();
        // Starts the one-second seekbar tick. It reschedules itself until onDestroy removes it and
        // does nothing while no player exists.
        handler.post(runnableSeekbar);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Retrofit service used by trackingFace for the two detection requests.
        apiService = ApiClient.getClient(getActivity()).create(ApiService.class);
        mBinding.calendar.setOnClickListener(this);
    }

    private void initCache() {

        // init lru cache
        mMemoryCache = new LruCache<String, Bitmap>(mCachedSize) {

            // Counts each entry in kilobytes to match the capacity; for example a 1920×1080
            // ARGB_8888 bitmap is 8294400 bytes, or 8100 kB.
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // The cache size will be measured in kilobytes rather than
                // number of items.
                return bitmap.getByteCount() / 1024;
            }
        };
    }

    /**
     * Finds mVideoCurrent in mArrVideo by file id. Going forward, it plays the following entry or,
     * at the last entry, searches the hour after the current end. Going back, it plays the
     * preceding entry or, at the first entry, searches the hour before the current start. If no
     * entry has the id, nothing happens.
     */
    @Override
    protected void onSwitchVideo(boolean isAutoSwitch, boolean isNextFile) {
        if (mArrVideo != null && mVideoCurrent != null) {
            mIsStopAutoSearchVideo = false;
            mBinding.mediaControllerView.setIsPlaying(false);
            int i = mArrVideo.size();
            LogUtils.d("mArrVideo: " + mArrVideo.size());

            long fileId = mVideoCurrent.getFileID();
            for (int j = 0; j < i; j++) {
                if (fileId == mArrVideo.get(j).getFileID()) {
                    if (isNextFile) {
                        if (j == i - 1) {
                            // When the last loaded file already ends after the day's end, there is
                            // nothing later to search, so the search stops here.
                            if (mArrVideo.size() > 0 && mArrVideo.get(mArrVideo.size() - 1).getUnixEndTime() > mTimeNextLimit) {
                                CommonUtils.alertDialogShow(getContext(), getContext().getString(R.string.no_more_video));
                                handleProgressBar(View.GONE);
                                return;
                            }
							// Starts one second after the current file; for example an end of 1000
							// gives a window of 1001 to 4601.
							long mUnixStartTime = mVideoCurrent.getUnixEndTime() + 1;
                            getVideoList(mIdCamera, mUnixStartTime, mUnixStartTime + ONE_HOUR, mInSightToken, true, isNextFile, isAutoSwitch);
                        } else {
                            switchVideo(isAutoSwitch, mArrVideo.get(j + 1));
                        }
                    } else {
                        if (j == 0) {
                            // For example a current start of 10000 gives a window of 6399 to 9999,
                            // ending one second before the file.
                            long mUnixStartTime = mVideoCurrent.getUnixStartTime() - ONE_HOUR - 1;
                            long mUnixEndTime = mUnixStartTime + ONE_HOUR;
                            // When the first loaded file starts before the day's start, there is
                            // nothing earlier to search.
                            if (mArrVideo.size() > 0 && mArrVideo.get(0).getUnixStartTime() < mTimePreviousLimit) {
								handleProgressBar(View.GONE);
                                CommonUtils.alertDialogShow(getContext(), getContext().getString(R.string.no_more_video));
                                return;
                            }
                            getVideoList(mIdCamera, mUnixStartTime, mUnixEndTime, mInSightToken, true, isNextFile, isAutoSwitch);
                        } else {
                            switchVideo(isAutoSwitch, mArrVideo.get(j - 1));
                        }
                    }
                    // Stops after the matching entry, so each call switches or searches at most
                    // once.
                    break;
                }
            }
        } else {
            CommonUtils.alertDialogShow(getContext(), getContext().getString(R.string.no_data));
        }
    }

    /**
     * Clamps the window to the day limits and the present, fetches its files and merges them into
     * mArrVideo. With playFristVideo it plays the batch's first file going forward or its last
     * file going back. Otherwise it plays the file in mArrVideo that contains mDateStartPlayback.
     * An empty answer with auto-search moves one hour further in the same direction, one request
     * per answer.
     */
    private void getVideoList(final long mIdCamera, long unixStartTime, long unixEndTime, final String token, final boolean playFristVideo, final boolean isNextFile, final boolean isAutoSwitch) {
        // Present time in Unix seconds, for comparison with the window bounds.
        long currentTime = Calendar.getInstance().getTimeInMillis() / 1000;
        // A window that starts after the day's end or in the future has nothing to fetch, so any
        // running playback is paused and a message is shown.
        if (unixStartTime > mTimeNextLimit || unixStartTime > currentTime) {
            if (mBinding != null && mBinding.mediaControllerView.isPlaying()) {
                mBinding.mediaControllerView.onClickPlayPause();
            }
            if (playFristVideo) {
                CommonUtils.alertDialogShow(getContext(), getContext().getString(R.string.no_more_video));
            } else {
                CommonUtils.alertDialogShow(getContext(), getContext().getString(R.string.no_data));
            }
            return;
        }

        this.mIdCamera = mIdCamera;
        this.mInSightToken = token;

        // A window reaching the present is the last one worth searching.
        if (unixEndTime > currentTime) {
            mIsStopAutoSearchVideo = true;
        }
        // For example a start of 6399 with a day start of 7000 becomes 7000. The end becomes the
        // present if it lies in the future, and otherwise the earlier of the end and the day's
        // end.
        final long dateStartFinal = Math.max(unixStartTime, mTimePreviousLimit);
        final long dateEndFinal = unixEndTime > currentTime ? currentTime : Math.min(mTimeNextLimit, unixEndTime);
        LogUtils.d("unixStartTime = " + dateStartFinal + " -- unixEndTime = " + dateEndFinal);
        DataNetwork.getFiles(getContext(), mIdCamera, dateStartFinal, dateEndFinal, new IDataNetworkCallback() {
            @Override
            public void onSuccess(Object data) {
                LogUtils.d("onSuccess() is called");
                ArrayList<VideoFileMode> arrVideoMode = (ArrayList<VideoFileMode>) data;
                int sizeVideoModeList = 0;
                if (arrVideoMode != null) {
                    sizeVideoModeList = arrVideoMode.size();
                    if (sizeVideoModeList > 0) {
                        int lastIndex = sizeVideoModeList - 1;
                        // Only the last file is checked; it is dropped when it reports zero
                        // frames.
                        if (arrVideoMode.get(lastIndex).getTotalFrame() == 0) {
                            arrVideoMode.remove(lastIndex);
                        }
                    }
                    sizeVideoModeList = arrVideoMode.size();
                    // Ends the search when the window reaching the present came back empty; this
                    // return happens before the progress bar is hidden.
                    if (mIsStopAutoSearchVideo && sizeVideoModeList == 0) {
                        CommonUtils.alertDialogShow(getContext(), getContext().getString(R.string.no_more_video));
                        return;
                    }
                }
                handleProgressBar(View.GONE);
                if (arrVideoMode == null || sizeVideoModeList == 0) {
                    if (playFristVideo) {
                        if (mIsAutoSearchNextOneHour) {
                            long mUnixStartTime;
                            long mUnixEndTime;
                            if (isNextFile) {
                                if (mArrVideo.size() > 0 && mArrVideo.get(mArrVideo.size() - 1).getUnixEndTime() > mTimeNextLimit) {
                                    return;
                                }
                                // For example, once the clamped end equals 23:59:59 of the day, no
                                // later window exists. Otherwise the next window continues from
                                // this window's end, so an end of 3600 gives 3600 to 7200.
                                if (dateEndFinal >= mTimeNextLimit) {
                                    CommonUtils.alertDialogShow(getContext(), getString(R.string.no_more_video));
                                    return;
                                }
                                mUnixStartTime = dateEndFinal;
                                mUnixEndTime = mUnixStartTime + ONE_HOUR;
                            } else {
                                if (mArrVideo.size() > 0 && mArrVideo.get(0).getUnixStartTime() < mTimePreviousLimit) {
                                    return;
                                }
                                // Backward mirror of the forward case: the next window ends where
                                // this one started and spans the hour before it.
                                if (dateStartFinal <= mTimePreviousLimit) {
                                    CommonUtils.alertDialogShow(getContext(), getString(R.string.no_more_video));
                                    return;
                                }
                                mUnixEndTime = dateStartFinal;
                                mUnixStartTime = mUnixEndTime - ONE_HOUR;
                            }
                            // Recursion ends at a day limit, at a window reaching the present, or
                            // at the first non-empty answer.
                            getVideoList(PlayBackFragment.this.mIdCamera, mUnixStartTime, mUnixEndTime, mInSightToken, playFristVideo, isNextFile, isAutoSwitch);

                        } else {
                            if (mBinding.mediaControllerView.isPlaying()) {
                                mBinding.mediaControllerView.onClickPlayPause();
                            }
                            CommonUtils.alertDialogShow(getContext(), getString(R.string.no_more_video));
                            mIsAutoSearchNextOneHour = true;
                        }
                    } else {
                        CommonUtils.alertDialogShow(getContext(), getString(R.string.no_data));
                    }
                } else {
                    if (isNextFile) {
                        mArrVideo.addAll(arrVideoMode);
                    } else {
                        // Inserts from the back at index 0, so the batch keeps its order at the
                        // front; for example [A, B] before [C] gives [B, C] and then [A, B, C].
                        for (int i = sizeVideoModeList - 1; i >= 0; i--) {
                            mArrVideo.add(0, arrVideoMode.get(i));
                        }
                    }
                    for (VideoFileMode obj : arrVideoMode) {
                        LogUtils.d(" id = " + obj.getFileID() + " -- date start = " + obj.getStartTime() + " -- date  = " + obj.getEndTime());
                    }
                    if (playFristVideo) {
                        // Going forward plays the batch's earliest file, and going back plays its
                        // latest, the file next to where the user was.
                        if (isNextFile) {
                            switchVideo(isAutoSwitch, arrVideoMode.get(0));
                        } else {
                            LogUtils.d(" playFristVideo id = " + arrVideoMode.get(arrVideoMode.size() - 1).getFileID());
                            switchVideo(isAutoSwitch, arrVideoMode.get(arrVideoMode.size() - 1));
                        }
                    } else {
                        // Plays the file whose range, including its start but not its end,
                        // contains mDateStartPlayback; the no-data message is shown only when no
                        // file matches.
                        for (VideoFileMode videoFileMode : mArrVideo) {
                            if (videoFileMode.getUnixStartTime() <= mDateStartPlayback && mDateStartPlayback < videoFileMode.getUnixEndTime()) {
                                prepareVideo(videoFileMode);
                                mIsWaitingForLoad = true;
                                return;
                            }
                        }
                        CommonUtils.alertDialogShow(getContext(), getString(R.string.no_data));
                    }
                }
            }

            // A failure is only logged; the progress bar and playback state stay as they were.
            @Override
            public void onFail() {
                LogUtils.d("onFail() is called");
            }
        });
    }

    /**
     * A manual switch resets the speed level and direction; an automatic switch keeps them. The
     * start second is the file's start for forward playback, and otherwise 10 seconds before its
     * end.
     */
    private void switchVideo(boolean isAutoSwitch, VideoFileMode videoFileMode) {
        LogUtils.d("video switch id = " + videoFileMode.getFileID());
        if (!isAutoSwitch) {
            resetStateForward();
        }
        mVideoCurrent = videoFileMode;
        if (mTypePlayback.equals(FORWARD_PLAYBACK)) {
            mDateStartPlayback = mVideoCurrent.getUnixStartTime();
        } else {
            mDateStartPlayback = videoFileMode.getUnixEndTime() - 10;
        }
        prepareVideo(mVideoCurrent);
        mIsWaitingForLoad = true;
    }

    /**
     * Derives the frame rate, the per-frame delay, the seekbar maximum and the starting frame. For
     * example a 60-second file with 600 frames gives 10 fps, 100 ms, a maximum of 60, and frame
     * 150 when starting 15 seconds in.
     */
    private void prepareVideo(VideoFileMode videoFileMode) {
        mVideoCurrent = videoFileMode;
        // The original start and end are in seconds and are converted to milliseconds for display.
        updateTimeVideo(mVideoCurrent.getUnixStartTimeOriginal() * 1000, mVideoCurrent.getUnixEndTimeOriginal() * 1000);
        long totalDuration = videoFileMode.getUnixEndTime() - videoFileMode.getUnixStartTime();
        mTotalFrameVideo = videoFileMode.getTotalFrame();
        mFrameRate = caculateFrameRate(totalDuration, mTotalFrameVideo);
        mTimeDelayNextFrame = 1000 / mFrameRate;
        mBinding.videoSeekbar.setMax((int) totalDuration);

        mFrameLoaded = (int) ((mDateStartPlayback - videoFileMode.getUnixStartTime()) * mFrameRate);
    }

    /**
     * Both arguments are milliseconds, formatted by CommonUtils for the current activity.
     */
    private void updateTimeVideo(long timeStart, long timeEnd) {
        String strTimeStart = CommonUtils.convertMilisecondToTimeString(timeStart, getActivity());
        String strTimeEnd = CommonUtils.convertMilisecondToTimeString(timeEnd, getActivity());
        mBinding.timeStart.setText(strTimeStart);
        mBinding.timeEnd.setText(strTimeEnd);
    }

    /**
     * Whole frames per second by integer division, floored at 1 so that 1000 divided by the rate
     * cannot divide by zero. For example 90 frames over 60 seconds gives 1, and zero frames gives
     * the default of 10.
     */
    private int caculateFrameRate(long totalDuration, long totaFrame) {
        int frameRate;
        if (totalDuration > 0 && totaFrame > 0) {
            frameRate = Math.max(1, (int) (totaFrame / totalDuration));
        } else {
            frameRate = FRAME_RATE_DEFAULT;
        }
        return frameRate;
    }

    /**
     * Returns the controller to normal forward speed and restores the step and the direction.
     */
    private void resetStateForward() {
        mBinding.mediaControllerView.resetLevelForward();
        mNumberFrame = NUMBER_FRAME_DEFAULT;
        mTypePlayback = FORWARD_PLAYBACK;
    }

    /* callback from MediaController View */
    @Override
    protected void onFastForward(boolean isForward, float levelSpeed) {
        // Handles only the file boundaries. When a forward step would pass the last frame, or a
        // backward step would reach frame 1 or below, and the cache is empty, it marks the
        // position and switches file. Any other step returns without action here.
        LogUtils.d("onFastForward isForward = " + isForward + " -- level = " + levelSpeed);
        if (mVideoCurrent == null) {
            CommonUtils.alertDialogShow(getContext(), getContext().getString(R.string.no_data));
            resetStateForward();
            return;
        }
        if ((mFrameLoaded + mNumberFrame) >= mTotalFrameVideo && mMemoryCache.size() == 0 && isForward) {
            mFrameLoaded = mTotalFrameVideo;
            resetStateForward();
            onSwitchVideo(false, isForward);
            return;
        }
        // For example, at frame 3 with a step of 2 going back, 1 ≤ 1 holds, so the previous file
        // is opened.
        if ((mFrameLoaded - mNumberFrame) <= 1 && mMemoryCache.size() == 0 && !isForward) {
            mFrameLoaded = 0;
            resetStateForward();
            onSwitchVideo(false, isForward);
            return;
        }
    }

    @Override
    protected void initView() {
        // Shows the playback controller and hides the live one, then starts loading. Loading reads
        // mIdCamera and mDateStartPlayback, which initUrlVideo sets.
        mBinding.setFragment(this);
        mBinding.setIsLiveStream(false);
        mBinding.mediaControllerView.handleVisibleControllerView(true);
        mBinding.mediaControllerViewLive.setVisibility(View.GONE);
        updateSizeVideoView();
        mShowedMessageNodata = false;
        onPlayVideo();
    }

    /**
     * Sets the camera, the day limits and the playback start time.
     * 
     * @param idCamera
     *            id of the camera
     * @param timeStart
     *            start time in milliseconds
     * @param unixEndTime
     *            not used
     */
    @Override
    protected void initUrlVideo(long idCamera, long timeStart, String unixEndTime) {
        // The deprecated Date setters work in the device's local time zone and leave the
        // milliseconds, which the division by 1000 drops. For example a start at 14:30 gives
        // limits of 00:00:00 and 23:59:59 on that same day.
        Date date = new Date(timeStart);
        date.setHours(0);
        date.setMinutes(0);
        date.setSeconds(0);
        this.mTimePreviousLimit = date.getTime() / 1000;
        date.setHours(23);
        date.setMinutes(59);
        date.setSeconds(59);
        this.mIdCamera = idCamera;
        // The random suffix gives this playback session its own id in the start and close URLs.
        this.streamID = "playback-" + mIdCamera + "-" + Math.random();
        this.mTimeNextLimit = (date.getTime() / 1000);
        mDateStartPlayback = timeStart / 1000;
    }

    @Override
    protected int getIdVideoView() {
        return mBinding.playbackTexture.getId();
    }

    @Override
    protected View getVideoView() {
        return mBinding.playbackTexture;
    }

    /**
     * Ignores a missing binding or progress bar instead of failing.
     */
    private void handleProgressBar(int visible) {
        if (mBinding != null && mBinding.progressBarVideo != null) {
            mBinding.progressBarVideo.setVisibility(visible);
        }
        if (getActivity() == null) {

        }
    }

    @Override
    public void onResume() {
        Log.d("TAG11111111", "onResume: ");
        super.onResume();
        // Resumes the player after the base class has resumed.
        resumePlayback();
    }

    @Override
    public void onPause() {
        Log.d("TAG11111111", "onPause: ");
        // Pauses the player before the base class pauses.
        pausePlayback();
        super.onPause();
    }

	/**
	 * Start is in Unix seconds; for example camera 7 with start 5000 produces
	 * .../mp4/7/playback/start?unixStartTime=5000&token=…&streamId=…. Callers renew streamID
	 * first, so each start opens a new session id.
	 */
	public String getUrl(String token, String start) {
		return ApiClient.BASE_URL_INSIGHT_SERVER + "mp4/" + this.mIdCamera + "/playback/start?unixStartTime=" + start + "&token=" + token + "&streamId=" + this.streamID;
	}

	// keeps the token value out of logged urls
	private static String hideToken(String url) {
		// For example a?token=abc&x=1 becomes a?token=***&x=1; null is returned as null.
		return url == null ? null : url.replaceAll("token=[^&]*", "token=***");
	}

	@Override
	protected void onPlayVideo() {
		mTokenPlaybackRequest = DataNetwork.getTokenLive(getContext(), ApiClient.BASE_URL_INSIGHT_SERVER, new IDataNetworkCallback() {
			@Override
			public void onSuccess(Object data) {
				mInSightToken = (String) data;
				LogUtils.d("mUrlPlayBack " + hideToken(mUrlPlayBack));
				// The start and end are both mDateStartPlayback, asking for the file or files
				// covering that single second.
				DataNetwork.getFiles(getContext(), mIdCamera, mDateStartPlayback, mDateStartPlayback, new IDataNetworkCallback() {
					@Override
					public void onSuccess(Object data) {
						LogUtils.d("onSuccess() is called");
						listVideo = ((ArrayList<VideoFileMode>) data);
						LogUtils.d("ListVideo: " + listVideo.size());
						// Reverses the list in place, so later steps through listVideo follow the
						// reversed order.
						Collections.reverse(listVideo);
						if (listVideo != null && listVideo.size() > 0) {
							for (int i = 0; i < listVideo.size(); i++) {
								// Compares in milliseconds with strict bounds; for example a file
								// spanning 100 to 160 seconds matches a time of 130000 ms, but not
								// exactly 100000 ms.
								if (itemListModel.getDate() > listVideo.get(i).unixStartTime * 1000 && itemListModel.getDate() < listVideo.get(i).unixEndTime * 1000) {
									currentPosVideo = i;
									setUpVideo(listVideo.get(i));
									isPlayVideo = true;
									break;
								}
							}

						}
						if (!isPlayVideo) {
							count ++;
							// count is never reset, so after six failures every later attempt
							// stops here.
							if (count > 5){
								CommonUtils.alertDialogShow(requireContext(), getString(R.string.no_data));
								return;
							}
							DataNetwork.closeWriteFile(getContext(), mIdCamera, (String) SharedPrefsHelper.get(getContext(), "insight_token_key_pref", ""), new IDataNetworkCallback() {
								@Override
								public void onSuccess(Object data) {
									// Posts the retry on the main looper, so onPlayVideo runs
									// again on the UI thread one second later. A failed close ends
									// the chain silently.
									Handler handler = new Handler(Looper.getMainLooper());
									handler.postDelayed(() -> {
										onPlayVideo();
									}, 1000);
								}

								@Override
								public void onFail() {

								}
							});
						}
					}

					@Override
					public void onFail() {
						LogUtils.d("onFail() is called");
					}
				});
			}
			@Override
			public void onFail() {
				LogUtils.d("onFail() is called");
			}
		});
	}

	private void setUpVideo(VideoFileMode videoFileMode) {
		// Labels the bar with the file's span; unixStartTime and unixEndTime are seconds, shown as
		// milliseconds.
		updateTimeVideo(videoFileMode.unixStartTime * 1000, videoFileMode.unixEndTime * 1000);
		this.streamID = "playback-" + mIdCamera + "-" + Math.random();
		mUrlPlayBack = getUrl(mInSightToken, "" + videoFileMode.getUnixStartTime());
		// Length of the file in seconds; for example a 60-second file gives a duration of 60.
		duration = (int) (videoFileMode.getUnixEndTime() - videoFileMode.getUnixStartTime());
		// The seekbar works in seconds from the file's start. The maximum is kept at least 1, even
		// for a zero-length file.
		// The previous file's listener is detached first, or resetting the bar rebuilds the URL from its file.
		mBinding.videoSeekbar.setSeekBarChangeListener(null);
		mBinding.videoSeekbar.setMax((int) (duration != 0 ? duration : 1));
		mBinding.videoSeekbar.setStartTimeVideo(videoFileMode.getUnixStartTime() * 1000);
		mBinding.videoSeekbar.setProgress(0);
		mBinding.videoSeekbar.setSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Every progress change renews streamID and rebuilds the URL for start plus
				// progress seconds, but only the callers of initializePlayback restart the stream.
				mBinding.videoSeekbar.setInfoText(progress + "", progress);
				streamID = "playback-" + mIdCamera + "-" + Math.random();
				mUrlPlayBack = getUrl(mInSightToken, "" + (videoFileMode.getUnixStartTime() + progress));
				Log.d(VolleyLog.TAG, "onProgressChanged: " + progress + " start time: " + "videoFileMode.getUnixStartTime() ---> " + (videoFileMode.getUnixStartTime() + progress));
				if (fromUser) {
					// A user drag restarts the three-second timer that hides the controller.
					timeMediaController = 0;
				} else {
					Log.d(VolleyLog.TAG, "setOnSeekChangeListener: " + "normal");
					// When the tick drives progress to the file's length, the controller view is
					// asked to skip to the next file.
					if (progress >= duration){
						mBinding.mediaControllerView.onClickSkipNext();

					}
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				// Stops the tick while the user drags, so the bar does not move under the finger.
				mBinding.videoSeekbar.showHideInfo(true);
				timeMediaController = 0;
				canRun = false;
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				mBinding.videoSeekbar.showHideInfo(false);
				timeMediaController = 0;
				canRun = true;
				streamID = "playback-" + mIdCamera + "-" + Math.random();
				mUrlPlayBack = getUrl(mInSightToken, "" + (videoFileMode.getUnixStartTime() + mBinding.videoSeekbar.getProgress()));
				initializePlayback();
			}
		});
		// The listener is already attached, so this setProgress also rebuilds the URL. For example
		// a time 65 seconds into the file gives (65000 − 5000) / 1000 = 60.
		if (runFirt && itemListModel != null) {
				long progressSeconds = (itemListModel.getDate() - (videoFileMode.getUnixStartTime() * 1000) - 5000) / 1000;
				LogUtils.d("Progress: " + progressSeconds);
				mBinding.videoSeekbar.setProgress((int) progressSeconds);
				streamID = "playback-" + mIdCamera + "-" + Math.random();
				mUrlPlayBack = getUrl(mInSightToken, "" + (videoFileMode.getUnixStartTime() + mBinding.videoSeekbar.getProgress()));
				runFirt = false;

		}
		// Starts the stream for the URL built above.
		initializePlayback();
	}

	private void initializePlayback() {
		// The loading dialog is dismissed on READY, on ENDED or on an error.
		ViewUtils.showLoadingDialog(getActivity(), "Loading");
		if (mPlayer != null) {
			// Each call builds a new player, so the previous one is stopped and released first.
			mPlayer.stop();
			mPlayer.release();
			mPlayer = null;
		}
		Uri playbackUri = Uri.parse(mUrlPlayBack);

		LogUtils.d("uri = " + hideToken(playbackUri.toString()));
		MediaSource mediaSource = buildMediaSource(playbackUri);

		// Decoder fallback lets ExoPlayer try another decoder when the preferred one fails to
		// initialise.
		DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(getContext().getApplicationContext()).setEnableDecoderFallback(true);
		mPlayer = new SimpleExoPlayer.Builder(getContext(), renderersFactory).build();
		// With playWhenReady set, playback begins as soon as enough is buffered.
		mPlayer.setPlayWhenReady(true);
		mPlayer.prepare(mediaSource);
		mBinding.liveView.setPlayer(mPlayer);
		mBinding.liveView.setVisibility(View.VISIBLE);

		// In landscape, a tap hides the controller if it is showing, or shows it again and
		// restarts its hide timer.
		mBinding.liveStreamLayout.setOnClickListener(view -> {
			if (isLandScape) {
				handler.removeCallbacks(runnableMediaController);
				if (mBinding.frameMedia.isShown()) {
					mBinding.frameMedia.setVisibility(View.GONE);
				} else {
					timeMediaController = 0;
					handler.post(runnableMediaController);
				}
			}
		});

		mPlayer.addListener(new Player.EventListener() {
			@Override
			public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
				LogUtils.d("onPlayerStateChanged playbackState = " + playbackState);
				// canRun follows the player state, so the seekbar tick advances only in READY.
				switch (playbackState) {
					case Player.STATE_READY:
						LogUtils.d("playbackState: STATE_READY");
						canRun = true;
						ViewUtils.dismissLoadingDialog(getActivity());
						updatePositionMediaControl();
						// Keeps the controller showing paused if the user paused before this
						// player became ready.
						if (isClickPause) {
							mBinding.mediaControllerView.setIsPlaying(false);
						}
						break;
					case Player.STATE_BUFFERING:
						canRun = false;
						LogUtils.d("playbackState: STATE_BUFFERING");
						break;
					case Player.STATE_ENDED:
						ViewUtils.dismissLoadingDialog(getActivity());
						// End of stream
						canRun = false;
						mBinding.mediaControllerView.setIsPlaying(false);
						break;
					case Player.STATE_IDLE:
						canRun = false;
						LogUtils.d("playbackState: STATE_IDLE");
						break;
					default:
						break;
				}
			}

			@Override
			public void onPlayerError(ExoPlaybackException error) {
				// Any error dismisses the loading dialog and logs the cause by type, then closes
				// the session on the server.
				ViewUtils.dismissLoadingDialog(getActivity());
				switch (error.type) {
					case ExoPlaybackException.TYPE_SOURCE:
						LogUtils.d("TYPE_SOURCE: " + error.getSourceException().getMessage());
						break;
					case ExoPlaybackException.TYPE_RENDERER:
						LogUtils.d("TYPE_RENDERER: " + error.getRendererException().getMessage());
						break;
					case ExoPlaybackException.TYPE_UNEXPECTED:
						LogUtils.d("TYPE_UNEXPECTED: " + error.getUnexpectedException().getMessage());
						break;
					default:
						break;
				}
				closePlayback();
				playVideoMjpeg();
			}
		});

		// The callback is set again for each new player; its handlers read the mPlayer field, so
		// they act on the current player.
		mBinding.mediaControllerView.setCallback(new MediaControllerView.IMediaControllerCallback() {
			/* Handle callback from MediaController View */
			@Override
			public void play() {
				timeMediaController = 0;
				if (mPlayer != null) {
					canRun2 = true;
					mPlayer.play();
				}
			}

			@Override
			public void pausePlayBack() {
				isClickPause = true;
				timeMediaController = 0;
				if (mPlayer != null) {
					canRun2 = false;
					mPlayer.pause();
				}
			}

			@Override
			public void resumePlayback() {
				isClickPause = false;
				timeMediaController = 0;
				if (mPlayer != null) {
					canRun2 = true;
					mPlayer.play();
				}
			}

			@Override
			public void onNextVideo(boolean isNext) {
				isClickPause = false;
				timeMediaController = 0;
				mBinding.mediaControllerView.setIsPlaying(true);
				if (isNext) {
					// Moves only when another entry exists; for example with 3 files at position
					// 1, 3 ≥ 3 moves to 2, while at position 2, 3 ≥ 4 does not.
					if (listVideo.size() >= currentPosVideo + 2) {
						currentPosVideo++;
						setUpVideo(listVideo.get(currentPosVideo));
					}
				} else {
					if (currentPosVideo > 0) {
						currentPosVideo--;
						setUpVideo(listVideo.get(currentPosVideo));
					}
				}
			}

			@Override
			public void fastForward(boolean isNext, float level) {
				timeMediaController = 0;
			}
		});

	}

	private MediaSource buildMediaSource(Uri uri) {
		// Build the media source
		DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getContext(), "viguard");
		return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
	}

    @Override
    protected void onPauseVideo() {
        // Cancels pending requests before pausing, so late responses do not restart anything.
        closeRequest();
        pausePlayback();
    }

    @Override
    protected void onResumeVideo() {
        resumePlayback();
    }

    @Override
    public boolean onBackPressed() {
        // closeRequest runs before closePlayback, so the close POST queued next is not cancelled
        // along with the others.
        closeRequest();
        closePlayback();
        return super.onBackPressed();
    }

    /**
     * Cancels whichever Retrofit calls are set and every queued Volley request with the shared
     * tag.
     */
    private void closeRequest() {
        if (mPlaybackRequest != null) {
            mPlaybackRequest.cancel();
        }
        if (mTokenPlaybackRequest != null) {
            mTokenPlaybackRequest.cancel();
        }
        if (mKeepPlaybackRequest != null) {
            mKeepPlaybackRequest.cancel();
        }
        if (mQueue != null) {
            mQueue.cancelAll(VolleyLog.TAG);
        }
    }

    /**
     * POSTs to mUrlKeepPlayback and only logs the result; the tag lets closeRequest cancel it.
     */
    private void keepPlayBack() {
        LogUtils.d("keepPlayBack url = " + mUrlKeepPlayback);
        StringRequest request = new StringRequest(Request.Method.POST, mUrlKeepPlayback, new Response.Listener<String>() {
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
        request.setTag(VolleyLog.TAG);
        mQueue.add(request);
    }

	/**
	 * Saves the last frame while the player is still playing, then stops and releases it. It then
	 * posts the close URL carrying the same token and streamID as the start URL.
	 */
	private void closePlayback() {
		if (mPlayer != null) {
			if (mPlayer.isPlaying()) {
				// The cast requires the player view's video surface to be a TextureView.
				mBitmapShare = ((TextureView) mBinding.liveView.getVideoSurfaceView()).getBitmap();
			}
			mPlayer.stop(false);
			mPlayer.release();
			mPlayer = null;
		}
		String strPlayBackBuilder = ApiClient.BASE_URL_INSIGHT_SERVER + "mp4/" + this.mIdCamera + "/playback/close?token=" + mInSightToken + "&streamId=" + this.streamID;
		LogUtils.d("strPlayBackBuilder = " + hideToken(strPlayBackBuilder));
		StringRequest request = new StringRequest(Request.Method.POST, strPlayBackBuilder, response -> LogUtils.d("closePlayback success" + response), error -> LogUtils.d("closePlayback failed: " + error.toString()));
		request.setTag(VolleyLog.TAG);
		mQueue.add(request);
	}

	@Override
	public void onFrameCaptured(Bitmap bitmap) {
		// Keeps the latest captured frame as the preview; onConfigurationChanged clears it.
		mLastPreview = bitmap;
	}
	/**
	 * canRun2 is cleared only when a player exists, which halts the seekbar tick.
	 */
	private void pausePlayback() {
		if (mPlayer != null) {
        	mPlayer.pause();
			canRun2 = false;
		}
	}

    /**
     * Session id in the start and close URLs, renewed before each new start URL.
     */
    private String streamID ;

    /**
     * Sets canRun2 and playWhenReady, so a paused player continues and the tick moves the bar
     * again.
     */
    public void resumePlayback() {
		if (mPlayer != null) {
			canRun2 = true;
			mPlayer.setPlayWhenReady(true);
			mPlayer.getPlaybackState();
		}
	}

	@Override
	public Bitmap getBitmapShare() {
		// Returns the live frame while playing, otherwise the frame saved by closePlayback, which
		// may be null.
		if (mPlayer != null && mPlayer.isPlaying()) {
			return ((TextureView) mBinding.liveView.getVideoSurfaceView()).getBitmap();
		}
		return mBitmapShare;
	}

    private void updatePositionMediaControl() {
        // Deferred through post, so it runs on the UI thread after the current layout work and
        // reads measured sizes from it.
        mBinding.playbackTexture.post(new Runnable() {
            @Override
            public void run() {
				// In landscape the controller is shown and hidden by the timer; in portrait it
				// simply stays visible.
				if (isLandScape) {
					timeMediaController = 0;
					handler.removeCallbacks(runnableMediaController);
					handler.post(runnableMediaController);
				} else {
					mBinding.frameMedia.setVisibility(View.VISIBLE);
				}
				// portrait video: pin the controller to the bottom
				if (mBinding.liveView.getMeasuredHeight() > mBinding.liveView.getMeasuredWidth()) {
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
					// The margin is in pixels.
					params.bottomMargin = 80;
					mBinding.frameMedia.setLayoutParams(params);
				}
            }
        });
    }

    /**
     * Reads the whole stream into a growing buffer, then decodes it at half width and half height,
     * which is a quarter of the pixels. On any exception it returns null.
     */
    private Bitmap decodeSampledBitmapFromResourceMemOpt(InputStream inputStream, int reqWidth, int reqHeight) {

        byte[] byteArr = new byte[0];
        byte[] buffer = new byte[1024 * 4];

        int len = 0;
        int count = 0;

        try {
            // read returns -1 at the end of the stream; zero-length reads add nothing.
            while ((len = inputStream.read(buffer)) > -1) {
                if (len != 0) {
                    if (count + len > byteArr.length) {
                        // Doubles the needed size; for example the first 4096-byte read allocates
                        // 8192 bytes, and a later read past 8192 allocates (8192 + 4096) × 2 =
                        // 24576.
                        byte[] newBuffer = new byte[(count + len) * 2];
                        System.arraycopy(byteArr, 0, newBuffer, 0, count);
                        byteArr = newBuffer;
                    }

                    System.arraycopy(buffer, 0, byteArr, count, len);
                    count += len;
                }
            }

            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // The bounds pass only fills in the dimensions in options; its return value is
            // discarded.
            BitmapFactory.decodeByteArray(byteArr, 0, count, options);

            options.inSampleSize = 2;

            options.inJustDecodeBounds = false;

            return BitmapFactory.decodeByteArray(byteArr, 0, count, options);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
	public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape closes any open date or time picker and hides the calendar button; portrait
        // shows the button again.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (mDatePickerDialog != null && mDatePickerDialog.isShowing()) {
                mDatePickerDialog.dismiss();
            }
			if (mTimePicker != null && mTimePicker.isShowing()) {
				mTimePicker.dismiss();
			}
            mBinding.calendar.setVisibility(View.GONE);
        } else {
            mBinding.calendar.setVisibility(View.VISIBLE);
        }
        updateSizeVideoView();
		updatePositionMediaControl();
        // The old preview no longer matches the new layout, so it is dropped.
        mLastPreview = null;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The capture item is shown only for notifications of category 2; with no notification its
        // visibility is left unchanged.
        MenuItem item = menu.findItem(R.id.capture_playback_item);
        if (notificationModel != null){
            item.setVisible(notificationModel.getCategory() == 2);
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        LogUtils.d("Item: " + "ClickItem");
        if (listVideo != null && listVideo.size() > 0) {
			// Current position in Unix seconds: the file's start plus the seekbar progress.
			long currentStartTime = listVideo.get(currentPosVideo).unixStartTime + mBinding.videoSeekbar.getProgress();
			if (currentStartTime == 0) {
				return true;
			}

            // The rebuilt URL here is used only for logging.
            streamID = "playback-" + mIdCamera + "-" + Math.random();
            String uri = getUrl(mInSightToken, "" + currentStartTime);
            Bitmap mFileThumbnail = ((TextureView) mBinding.liveView.getVideoSurfaceView()).getBitmap();
            LogUtils.d("UriFrame: " + hideToken(uri) + "\n" + "Process: " + mBinding.videoSeekbar.getProgress());

			if (mPlayer != null) {
				mPlayer.pause();
			}
			setmFrameBitmap(mFileThumbnail);
			if (item.getItemId() == R.id.capture_playback_item) {
				if (itemListModel instanceof NotificationModel) {
					if (!TextUtils.isEmpty(CommonUtils.convertBitmapToBase64(getCurrentFrame())))
						getImagePlayBack(getActivity(), CommonUtils.convertBitmapToBase64(getCurrentFrame()));
					else
						getImagePlayBack(getActivity(), itemListModel.getImageDetectThumbnail());
				} else if (itemListModel instanceof ThumbnailModel) {
					if (!TextUtils.isEmpty(CommonUtils.convertBitmapToBase64(getCurrentFrame())))
						getImagePlayBack(getActivity(), CommonUtils.convertBitmapToBase64(getCurrentFrame()));
					else
						getImagePlayBack(getActivity(), ((ThumbnailModel) itemListModel).getThumnail());
				}
			} else if (item.getItemId() == R.id.share_item) {
				if (isGrantPermissionStorage()) {
					if (!TextUtils.isEmpty(CommonUtils.convertBitmapToBase64(getCurrentFrame())))
						grantPermissionSucess();
					else
						Toast.makeText(requireContext(), getString(R.string.msg_error_video_not_found), Toast.LENGTH_SHORT).show();
				}
			}
		}


        return true;
    }

    /**
     * Faces passed to the capture dialog. getImagePlayBack and trackingFace clear it first;
     * getImagePlayBackFrame adds to what is already there.
     */
    private List<FaceDetectedModel> faceDetectedModels =  new ArrayList<>();
    private List<FaceDetectedModel> listFace = new ArrayList<>();
    /**
     * Puts the source item's own image first, so the dialog shows it ahead of the server's
     * detections. For a notification the detect URL and the thumbnail are used; for a thumbnail
     * model its thumbnail fills both fields.
     */
    private void addFirstFaceDetect() {
        if (itemListModel != null) {
            FaceDetectedModel faceDetectedModel = new FaceDetectedModel();
            if (itemListModel instanceof NotificationModel) {
                faceDetectedModel.setFaceImage(((NotificationModel) itemListModel).getImageDetectUrl());
                faceDetectedModel.setDetectFaceItemUrl(itemListModel.getImageDetectThumbnail());
            } else if (itemListModel instanceof ThumbnailModel) {
                faceDetectedModel.setFaceImage(((ThumbnailModel) itemListModel).getThumnail());
                faceDetectedModel.setDetectFaceItemUrl(((ThumbnailModel) itemListModel).getThumnail());
            }
            faceDetectedModels.add(faceDetectedModel);
        }
    }

    /**
     * Sends the base64 image for face detection. Both success and failure open the capture dialog
     * with the item's image first, except on a success whose data is not a DetectedPlayBackBody.
     * Opening the dialog pauses the controller, and closing it resumes playback if the controller
     * was playing.
     */
    public void getImagePlayBack(Context context, String base64) {
        ViewUtils.showLoadingDialog(getActivity(), getResources().getString(R.string.loading));
        faceDetectedModels.clear();
        PlayBackDetectedRequest playBackDetectedRequest = new PlayBackDetectedRequest(base64);
        DataNetwork dataNetwork = new DataNetwork(context);
        dataNetwork.getImagePlayback(context, playBackDetectedRequest, new IDataNetworkCallback() {
            @Override
            public void onSuccess(Object data) {
				ViewUtils.dismissLoadingDialog(getActivity());
                addFirstFaceDetect();
                if (data instanceof DetectedPlayBackBody) {
                    DetectedPlayBackBody detectedPlayBackBody = (DetectedPlayBackBody)data;
                    if (detectedPlayBackBody != null && detectedPlayBackBody.getDetetedFaceModels().size() > 0)
                        faceDetectedModels.addAll(detectedPlayBackBody.getDetetedFaceModels());
                    LogUtils.d("faceDetectedModels: " + faceDetectedModels.size());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(KEY_DETECT_FACE_MODEL, (Serializable) faceDetectedModels);
                    bundle.putSerializable("item_notification_key_bundle", notificationModel);
                    // Records whether playback was running, so the dialog's close callback can
                    // resume it.
                    isPlayWhenShowDialog = mBinding.mediaControllerView.isPlaying();
                    mBinding.mediaControllerView.setIsPlaying(false);
					ViewUtils.dismissLoadingDialog(getActivity());
					PlayBackCaptureDialogFragment playBackCaptureDialogFragment = PlayBackCaptureDialogFragment.newInstance(bundle, () -> {
						lockScreenRotation(false);
						if (isPlayWhenShowDialog) {
							isClickPause = false;
							mBinding.mediaControllerView.setIsPlaying(true);
						}
					});
					playBackCaptureDialogFragment.show(getChildFragmentManager(), "PlayBackCaptureDialogFragment");
                }
            }

            @Override
            public void onFail() {
				ViewUtils.dismissLoadingDialog(getActivity());
                addFirstFaceDetect();
                Bundle bundle = new Bundle();
                bundle.putSerializable(KEY_DETECT_FACE_MODEL, (Serializable) faceDetectedModels);
                bundle.putSerializable("item_notification_key_bundle", notificationModel);
                isPlayWhenShowDialog = mBinding.mediaControllerView.isPlaying();
                mBinding.mediaControllerView.setIsPlaying(false);
				PlayBackCaptureDialogFragment playBackCaptureDialogFragment = PlayBackCaptureDialogFragment.newInstance(bundle, () -> {
					lockScreenRotation(false);
					if (isPlayWhenShowDialog) {
						isClickPause = false;
						mBinding.mediaControllerView.setIsPlaying(true);
					}
				});
				playBackCaptureDialogFragment.show(getChildFragmentManager(), "PlayBackCaptureDialogFragment");
            }
        });
    }

	/**
	 * Same request as getImagePlayBack, but it neither clears the list nor adds the item's image,
	 * and a failure opens no dialog.
	 */
	public void getImagePlayBackFrame(Context context, String base64) {
		ViewUtils.showLoadingDialog(getActivity(), "Loading");
		PlayBackDetectedRequest playBackDetectedRequest = new PlayBackDetectedRequest(base64);
		DataNetwork dataNetwork = new DataNetwork(context);
		dataNetwork.getImagePlayback(context, playBackDetectedRequest, new IDataNetworkCallback() {
			@Override
			public void onSuccess(Object data) {
				ViewUtils.dismissLoadingDialog(getActivity());
				if (data instanceof DetectedPlayBackBody) {
					DetectedPlayBackBody detectedPlayBackBody = (DetectedPlayBackBody)data;
					if (detectedPlayBackBody != null && detectedPlayBackBody.getDetetedFaceModels().size() > 0)
						faceDetectedModels.addAll(detectedPlayBackBody.getDetetedFaceModels());
				}
				Bundle bundle = new Bundle();
				bundle.putSerializable(KEY_DETECT_FACE_MODEL, (Serializable) faceDetectedModels);
				bundle.putSerializable("item_notification_key_bundle", notificationModel);
				isPlayWhenShowDialog = mBinding.mediaControllerView.isPlaying();
				mBinding.mediaControllerView.setIsPlaying(false);
				PlayBackCaptureDialogFragment playBackCaptureDialogFragment = PlayBackCaptureDialogFragment.newInstance(bundle, () -> {
					lockScreenRotation(false);
					if (isPlayWhenShowDialog) {
						isClickPause = false;
						mBinding.mediaControllerView.setIsPlaying(true);
					}
				});
				playBackCaptureDialogFragment.show(getChildFragmentManager(), "PlayBackCaptureDialogFragment");
			}

			@Override
			public void onFail() {
				ViewUtils.dismissLoadingDialog(getActivity());
			}
		});
	}


    /**
     * Builds a start URL for the current second and lets CaptureTask pull a frame from that stream
     * off the UI thread.
     */
    public void getFrameVideo() {
        if (listVideo != null && listVideo.size() > 0) {
			long currentStartTime = listVideo.get(currentPosVideo).unixStartTime + mBinding.videoSeekbar.getProgress();
			if (currentStartTime == 0) {
				return;
			}
            streamID = "playback-" + mIdCamera + "-" + Math.random();
            String uri = getUrl(mInSightToken, "" + currentStartTime);
            CaptureTask captureTask = new CaptureTask();
            captureTask.execute(uri);
        }
    }

    /**
     * Shows a loading dialog, takes frame 0 of the given URL in the background, then on the UI
     * thread stores it and sends it for face detection; a null frame only dismisses the dialog.
     */
    private class CaptureTask extends AsyncTask<String, Void, Bitmap> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
			ViewUtils.showLoadingDialog(getActivity(), "Loading");
        }

        @Override
        protected Bitmap doInBackground(String... urls) {
            LogUtils.d("UriFrame: " + hideToken(urls[0]));
            try {
                return retrieveVideoFrameFromVideo(urls[0]);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            ViewUtils.dismissLoadingDialog(getActivity());
            if (bitmap != null) {
                LogUtils.d("BitmapHeigh: " + bitmap.getHeight());
				setmFrameBitmap(bitmap);
				getImagePlayBack(getContext(), CommonUtils.convertBitmapToBase64(bitmap));
            }
        }
    }

    /**
     * Opens the URL with an empty header map and takes the frame closest to time 0. The retriever
     * is released in finally, and any failure is rethrown as a Throwable carrying the message.
     */
    public Bitmap retrieveVideoFrameFromVideo(String videoPath) throws Throwable {
        Bitmap bitmap = null;
        MediaMetadataRetriever mediaMetadataRetriever = null;
        try {
            mediaMetadataRetriever = new MediaMetadataRetriever();
            if (Build.VERSION.SDK_INT >= 14) {
                mediaMetadataRetriever.setDataSource(videoPath, new HashMap<String, String>());
            } else {
                mediaMetadataRetriever.setDataSource(videoPath);
            }
            bitmap = mediaMetadataRetriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST);
        } catch (Exception e) {
            e.printStackTrace();
            throw new Throwable("Exception in retriveVideoFrameFromVideo(String videoPath)" + e.getMessage());

        } finally {
            if (mediaMetadataRetriever != null) {
                mediaMetadataRetriever.release();
            }
        }
        return bitmap;
    }

    /**
     * Takes the first sync frame at or after time 0; the listed exceptions return null.
     */
    public Bitmap captureVideoFrame(String uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap bitmap = null;
        try {
            retriever.setDataSource(uri, new HashMap<String, String>());
            bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_NEXT_SYNC);
            retriever.release();
        } catch (IllegalArgumentException ex) {
            // Assume this is a corrupt video file
            ex.printStackTrace();
            return null;
        } catch (RuntimeException | java.io.IOException ex) {
            // Assume this is a corrupt video file.
            ex.printStackTrace();
            return null;
        }
        return bitmap;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.calendar) {
            onClickCalendar();
        }
    }

    /**
     * Starts from the time shown in tvTime and offers a date picker limited to the last day of
     * that month, followed by a time picker. The chosen instant is turned into a seekbar position
     * within the current file, 5 seconds early, and the stream restarts there. For example a time
     * 30 seconds into the file gives a position of 25.
     */
    private void onClickCalendar() {
        final Calendar currentTime = Calendar.getInstance();
        String strTime = mBinding.tvTime.getText().toString().trim();
        currentTime.setTime(DateTimeUtils.convertSystemTimeToDate(getActivity(), strTime));
        Calendar maxDate = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), (view, year, monthOfYear, dayOfMonth) -> {
            currentTime.set(year, monthOfYear, dayOfMonth);
            int hour = currentTime.get(Calendar.HOUR_OF_DAY);
            int min = currentTime.get(Calendar.MINUTE);
            TimePickerDialog timePickerDialog = TimePickerDialog.newInstance((view1, hourOfDay, minute, second) -> {
                currentTime.set(Calendar.SECOND, second);
                currentTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
                currentTime.set(Calendar.MINUTE, minute);
                CommonUtils.toYYYYMMDDHHMM(currentTime.getTimeInMillis(), DateTimeUtils.getSystemDateTimeFormat(getActivity()));
                // Without a loaded file list there is nothing to seek into.
                if (listVideo == null || listVideo.isEmpty()) {
                    CommonUtils.alertDialogShow(getContext(), getString(R.string.no_data));
                    return;
                }
                // A time before the file's start plus 5 seconds gives a negative position.
                long progressSeconds = (currentTime.getTimeInMillis() - (listVideo.get(currentPosVideo).getUnixStartTime() * 1000) - 5000) / 1000;
                LogUtils.d("Time Select: " + currentTime.getTimeInMillis() + "\n" + "Progress: " + progressSeconds);
                mBinding.videoSeekbar.setProgress((int) progressSeconds);
                mBinding.videoSeekbar.showHideInfo(false);
                timeMediaController = 0;
                canRun = true;
                streamID = "playback-" + mIdCamera + "-" + Math.random();
                LogUtils.d("StartTime: " + listVideo.get(currentPosVideo).getUnixStartTime());
                mUrlPlayBack = getUrl(mInSightToken, "" + (mBinding.videoSeekbar.getProgress() + listVideo.get(currentPosVideo).getUnixStartTime()));
                initializePlayback();
            }, hour, min, true);
            timePickerDialog.enableSeconds(true);

            //check if is same date, must set max time from current date ex: 15:00:00
            if (currentTime.get(Calendar.YEAR) == maxDate.get(Calendar.YEAR) && (currentTime.get(Calendar.MONTH) == maxDate.get(Calendar.MONTH) & (currentTime.get(Calendar.DATE) == maxDate.get(Calendar.DATE)))) {
                timePickerDialog.setMaxTime(maxDate.get(Calendar.HOUR_OF_DAY), maxDate.get(Calendar.MINUTE), 59);
            }
            timePickerDialog.show(getFragmentManager(), "Datepickerdialog");
        }, currentTime.get(Calendar.YEAR), currentTime.get(Calendar.MONTH), currentTime.get(Calendar.DAY_OF_MONTH));
        final int year = currentTime.get(Calendar.YEAR);
        final int month = currentTime.get(Calendar.MONTH);
        // Holds the number of days in the displayed month, for example 30 for a 30-day month.
        final int toYear = currentTime.getActualMaximum(Calendar.DAY_OF_MONTH);
        maxDate.set(Calendar.YEAR, year);
        maxDate.set(Calendar.MONTH, month);
        maxDate.set(Calendar.DAY_OF_MONTH, toYear);
        long mDateMax = maxDate.getTimeInMillis();
        datePickerDialog.getDatePicker().setMaxDate(mDateMax);
        datePickerDialog.show();
    }

    /**
     * track face over image with another image
     * @param imageOne: base64 of image one
     * @param imageTwo: base64 of image two
     */
    public void trackingFace(String imageOne, String imageTwo) {
        // Sends both images for detection in parallel. Faces from each response are appended in
        // arrival order, and completion opens the capture dialog with them. An error opens the
        // dialog with an empty list instead.
        faceDetectedModels.clear();

        ViewUtils.showLoadingDialog(getActivity(), getString(R.string.loading));
        PlayBackDetectedRequest requestImageOne = new PlayBackDetectedRequest(imageOne.trim());
        PlayBackDetectedRequest requestImageTwo = new PlayBackDetectedRequest(imageTwo);
        token = (String) SharedPrefsHelper.get(getContext(), "mobile_token_key_pref", "");
        Observable<BaseResponse<DetectedPlayBackBody>> response1 = apiService.trackingFaceVer2(requestImageOne);
        Observable<BaseResponse<DetectedPlayBackBody>> response2 = apiService.trackingFaceVer2(requestImageTwo);

        // The requests run on the IO scheduler, and the results are delivered on the main thread
        // where the dialog is shown.
        Observable.merge(response1, response2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<DetectedPlayBackBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<DetectedPlayBackBody> response) {
                        DetectedPlayBackBody detectedPlayBackBody = response.getResultBody();
                        if (detectedPlayBackBody.getDetetedFaceModels() != null && detectedPlayBackBody.getDetetedFaceModels().size() > 0){
                            for (int i = 0; i < detectedPlayBackBody.getDetetedFaceModels().size(); i++) {
                                faceDetectedModels.add(detectedPlayBackBody.getDetetedFaceModels().get(i));
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
        			    ViewUtils.dismissLoadingDialog(getActivity());
                        LogUtils.d(e.getMessage());
                        List<FaceDetectedModel> list = new ArrayList<>();

                        Bundle bundle = new Bundle();
                        bundle.putSerializable(KEY_DETECT_FACE_MODEL, (Serializable) list);
                        bundle.putSerializable("item_notification_key_bundle", notificationModel);
                        isPlayWhenShowDialog = mBinding.mediaControllerView.isPlaying();
                        mBinding.mediaControllerView.setIsPlaying(false);

                        PlayBackCaptureDialogFragment playBackCaptureDialogFragment = PlayBackCaptureDialogFragment.newInstance(bundle, () -> {
                            lockScreenRotation(false);
                            if (isPlayWhenShowDialog) {
                                isClickPause = false;
                                mBinding.mediaControllerView.setIsPlaying(true);
                            }
                        });
                        playBackCaptureDialogFragment.show(getChildFragmentManager(), "PlayBackCaptureDialogFragment");
                    }

                    @Override
                    public void onComplete() {
				        LogUtils.d("OnComplete: " + listFace.size());
						ViewUtils.dismissLoadingDialog(getActivity());
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(KEY_DETECT_FACE_MODEL, (Serializable) faceDetectedModels);
                        bundle.putSerializable("item_notification_key_bundle", notificationModel);
                        isPlayWhenShowDialog = mBinding.mediaControllerView.isPlaying();
                        mBinding.mediaControllerView.setIsPlaying(false);
                        PlayBackCaptureDialogFragment.newInstance(bundle, () -> {
                            lockScreenRotation(false);
                            if (isPlayWhenShowDialog) {
                                isClickPause = false;
                                mBinding.mediaControllerView.setIsPlaying(true);
                            }
                        }).show(getChildFragmentManager(), "PlayBackCaptureDialogFragment");
                    }
                });
    }

    @Override
	public void onDestroy() {
		// Removes both self-rescheduling runnables first, so they stop touching the binding and
		// the player.
		handler.removeCallbacks(runnableSeekbar);
		handler.removeCallbacks(runnableMediaController);
		if (mPlayer != null) {
			mPlayer.release();
			mPlayer = null;
		}
        if (mBitmapShare != null) {
            mBitmapShare.recycle();
            mBitmapShare = null;
        }
        super.onDestroy();
    }

	/**
	 * The no-argument Handler binds to the looper of the thread that constructs the fragment.
	 */
	private Handler handler = new Handler();
	/**
	 * Ticks once a second and adds one to the progress, which counts seconds from the file's
	 * start. Each increment fires the seekbar listener with fromUser false, which rebuilds the URL
	 * and skips to the next file at the end.
	 */
	private Runnable runnableSeekbar = new Runnable() {
		@Override
        public void run() {
            if (mBinding.videoSeekbar != null && mPlayer != null) {
                if (canRun && canRun2) {
                    mBinding.videoSeekbar.setProgress(mBinding.videoSeekbar.getProgress() + 1);
                }
            }
            handler.postDelayed(runnableSeekbar, 1000);
        }
	};

	/**
	 * Seconds since the last interaction with the controller; interactions reset it to 0.
	 */
	private int timeMediaController = 0;
	/**
	 * In landscape, keeps the controller visible and counts ticks; once the count reaches 3 it
	 * hides the controller and stops. For example, after a reset it runs at 0, 1 and 2 seconds and
	 * hides on the fourth run. In portrait it does nothing and does not reschedule.
	 */
	private Runnable runnableMediaController = new Runnable() {
		@Override
		public void run() {
            if (isLandScape) {
				if (timeMediaController >= TIME_HIDE_MEDIA_CONTROLLER) {
					mBinding.frameMedia.setVisibility(View.GONE);
					timeMediaController = 0;
					handler.removeCallbacks(runnableMediaController);
				} else {
					mBinding.frameMedia.setVisibility(View.VISIBLE);
					timeMediaController++;
					handler.postDelayed(runnableMediaController, 1000);

				}
			}
        }
	};



	private void playVideoMjpeg() {
    }

    @Override
    public void connectError() {
    }
}
