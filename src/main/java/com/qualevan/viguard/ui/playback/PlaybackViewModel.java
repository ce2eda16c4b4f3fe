/*
 * Loads playback face data for a chunk into the inherited item list and exposes loading and
 * total-count state as LiveData. Every request shares one callback, which tells detected-face,
 * watchlist and registration results apart by their type. It appends them to mItemModels and then
 * posts the whole list. Watchlist results are paged by a local counter that loadMore advances. A
 * one-shot delete flag lets the next successful result replace the list instead of extending it.
 */
package com.qualevan.viguard.ui.playback;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.qualevan.viguard.data.model.MatchinglistModel;
import com.qualevan.viguard.data.model.SectionFaceMatchinglist;
import com.qualevan.viguard.data.model.request.FaceWatchinglistRequest;
import com.qualevan.viguard.data.model.request.PlayBackDetectedRequest;
import com.qualevan.viguard.data.model.respone.BaseResponse;
import com.qualevan.viguard.data.model.respone.DetectedPlayBackBody;
import com.qualevan.viguard.data.model.respone.GetMatchinglistResponse;
import com.qualevan.viguard.data.model.respone.RegistrationResponse;
import com.qualevan.viguard.data.network.DataNetwork;
import com.qualevan.viguard.data.network.IDataNetworkCallback;
import com.qualevan.viguard.ui.notification.BaseItemListViewModel;
import com.qualevan.viguard.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;

public class PlaybackViewModel extends BaseItemListViewModel {

    private MutableLiveData<Boolean> isLoadingLiveData = new MutableLiveData<>();
    /**
     * Posted only from watchlist results, carrying the result count they report.
     */
    public MutableLiveData<Integer> totalCountLiveData = new MutableLiveData<>();

    private Call<BaseResponse<DetectedPlayBackBody>> mDetectedResponseCall;
    private Call<BaseResponse<GetMatchinglistResponse>> mMatchingResponseCall;
    private Call<BaseResponse<RegistrationResponse>> mRegistrationResponseCall;

    /**
     * One-shot flag: the next successful callback clears it and empties the list before appending,
     * so a refresh replaces the old items.
     */
    private boolean mIsDeleteData;

    /**
     * Shared by every request this class starts, so a result of any kind lands in the same list.
     */
    private IDataNetworkCallback mDataCallback = new IDataNetworkCallback() {
        @Override
        public void onSuccess(Object model) {
            isLoadingLiveData.postValue(false);
            if (mIsDeleteData) {
                mIsDeleteData = false;
                clearDataList();
            }
            if (model instanceof DetectedPlayBackBody) {
                DetectedPlayBackBody detectedPlayBackBody = (DetectedPlayBackBody) model;
                mResultCount = detectedPlayBackBody.getResultCount();
                List listDetectedFace = detectedPlayBackBody.getDetetedFaceModels();
                LogUtils.d("FaceDetectSize: " + listDetectedFace.size());
                // Results accumulate: two successes of 10 faces each leave 20 items unless the
                // delete flag was set before the second.
                mItemModels.addAll(listDetectedFace);
                mItemListMutable.postValue(mItemModels);
            } else if (model instanceof GetMatchinglistResponse) {
                GetMatchinglistResponse matchinglistResponse = (GetMatchinglistResponse) model;
                mResultCount = matchinglistResponse.getResultCount();
                totalCountLiveData.postValue(mResultCount);
                ArrayList<MatchinglistModel> matchinglistModels = matchinglistResponse.getMatchinglist();
                // A missing watchlist array still posts the current list, so observers are
                // notified even with no new rows.
                if (matchinglistModels != null) {
                    mItemModels.addAll(matchinglistModels);
                }
                mItemListMutable.postValue(mItemModels);
            } else if (model instanceof RegistrationResponse) {
                RegistrationResponse registrationResponse = (RegistrationResponse) model;
                String matchinglistId = registrationResponse.getMatchinglistId();
                // The single id string is wrapped as a one-element collection, so it becomes the
                // newest item in the list.
                mItemModels.addAll(Collections.singleton(matchinglistId));
                mItemListMutable.postValue(mItemModels);
            }
        }

        @Override
        public void onFail() {
            // Observers receive null rather than an empty list on failure, so they must handle
            // null.
            mItemListMutable.postValue(null);
            isLoadingLiveData.postValue(false);
            onFailure();
        }
    };
    /**
     * Watchlist page index; it starts at 0 and only loadMore changes it.
     */
    private int page = 0;

    public MutableLiveData<Boolean> getIsLoadingLiveData() {
        return isLoadingLiveData;
    }

    public MutableLiveData<Integer> getTotalCountLiveData() {
        return totalCountLiveData;
    }

    public void getImagePlayBack(Context context, String chunkNo) {
        // A detected-face load always restarts at the first page.
        mCurrentPage = 1;
        // Raises the inherited count to at least 1, so 0 becomes 1 and larger values stay as they
        // are.
        if (mResultCount < 1) mResultCount = 1;

        PlayBackDetectedRequest playBackDetectedRequest = new PlayBackDetectedRequest(chunkNo);

        // Any earlier detected-face call is cancelled before the new call is stored, so the field
        // holds only the latest one.
        cancelLoadList();
        mDetectedResponseCall = new DataNetwork(context).getImagePlayback(context, playBackDetectedRequest, mDataCallback);
    }

    public void getFaceWatchingList(Context context, String chunkNo, SectionFaceMatchinglist sectionFaceMatchinglist, int page) {
        isLoadingLiveData.postValue(true);
        if (mResultCount < 1) mResultCount = 1;

        FaceWatchinglistRequest faceWatchinglistRequest = new FaceWatchinglistRequest(chunkNo, sectionFaceMatchinglist, page);

        cancelLoadList();
        mMatchingResponseCall = new DataNetwork(context).getMatchinglist(context, faceWatchinglistRequest, mDataCallback);
    }

    public void loadMore(Context context, String chunkNo, SectionFaceMatchinglist sectionFaceMatchinglist) {
        // Increments before requesting, so the first loadMore asks for page 1 after the initial
        // page 0.
        page++;
        isLoadingLiveData.postValue(true);
        getFaceWatchingList(context, chunkNo, sectionFaceMatchinglist, page);
    }

    public int getPage() {
        return page;
    }

    public void setIsDeleteData(boolean isDeleteData) {
        mIsDeleteData = isDeleteData;
    }


    @Override
    public void cancelLoadList() {
        // Acts on the detected-face call alone, skipping it when it is absent or already
        // cancelled.
        if (mDetectedResponseCall != null && !mDetectedResponseCall.isCanceled()) {
            mDetectedResponseCall.cancel();
        }
    }

}
