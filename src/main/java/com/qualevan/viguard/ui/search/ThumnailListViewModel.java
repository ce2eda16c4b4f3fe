/*
 * Holds the paged thumbnail search results that the list and pager fragments share.
 * getThumbnailList starts a new search at page 1, and its callback records the server's session
 * token, the total page count and the first items. getNextThumbnailList and
 * getFirstPageThumbnailList then request further pages with that session through a second callback
 * that only appends. Results accumulate in the inherited mItemModels and are posted to
 * mItemListMutable. The search and next-page requests each keep their own Call, so a new request
 * cancels a pending one of the same kind.
 */
package com.qualevan.viguard.ui.search;

import android.content.Context;

import com.qualevan.viguard.data.model.ThumbnailModel;
import com.qualevan.viguard.data.model.ThumbnailSearchModel;
import com.qualevan.viguard.data.model.request.SearchThumbnailRequest;
import com.qualevan.viguard.data.model.respone.BaseResponse;
import com.qualevan.viguard.data.model.respone.ThumbnailResultBody;
import com.qualevan.viguard.data.network.DataNetwork;
import com.qualevan.viguard.data.network.IDataNetworkCallback;
import com.qualevan.viguard.ui.notification.BaseItemListViewModel;
import com.qualevan.viguard.utils.LogUtils;

import java.util.ArrayList;

import retrofit2.Call;

public class ThumnailListViewModel extends BaseItemListViewModel {
    /**
     * This holds the pending search call. getFirstPageThumbnailList also stores its request here,
     * so cancelLoadList cancels either one.
     */
    private Call<BaseResponse<ThumbnailResultBody>> mCallThumbnail;
    private Call<BaseResponse<ThumbnailResultBody>> mCallNextThumbnail;
    /**
     * The session token returned by the initial search, sent with every later page request; it is
     * null until a search succeeds.
     */
    private String mSession;
    private boolean isStartByDetailNotification;
    private boolean mIsClickButtonShow;
    /**
     * When set from outside, the next successful search clears the old list before appending, and
     * the flag is reset once used.
     */
    private boolean mIsDeleteData;
    private boolean mIsFromThumbnailViewModel;

    public void setmIsFromThumbnailViewModel(boolean mIsFromThumbnailViewModel) {
        this.mIsFromThumbnailViewModel = mIsFromThumbnailViewModel;
    }

    public boolean isFromThumbnailViewModel() {
        return mIsFromThumbnailViewModel;
    }

    private IDataNetworkCallback mDataCallback = new IDataNetworkCallback() {
        @Override
        public void onSuccess(Object data) {
            // The list is cleared inside the callback rather than when the flag is set, so the old
            // results stay visible until new ones arrive.
            if (mIsDeleteData) {
                mIsDeleteData = false;
                clearDataList();
            }

            if (data instanceof ThumbnailResultBody) {
                ThumbnailResultBody body = (ThumbnailResultBody) data;
                mTotalPage = body.getTotalPage();
                LogUtils.d("TotalPage: " + mTotalPage);
                ArrayList<ThumbnailModel> thumnailList = body.getThumnailList();
                mItemModels.addAll(thumnailList);
                mSession = body.getSession();
                // postValue allows this callback to run off the main thread, and the same list
                // instance is posted each time.
                mItemListMutable.postValue(mItemModels);
            }

        }

        @Override
        public void onFail() {
            // On failure, observers receive null instead of a list.
            mItemListMutable.postValue(null);
            onFailure();
        }
    };

    private IDataNetworkCallback mDataCallbackNextThumnail = new IDataNetworkCallback() {
        @Override
        public void onSuccess(Object data) {
            if (data instanceof ThumbnailResultBody) {
                ThumbnailResultBody body = (ThumbnailResultBody) data;
                mTotalPage = body.getTotalPage();
                LogUtils.d("TotalPage: " + mTotalPage);
                // This only appends: the session from the first search is kept and the list is
                // never cleared here.
                mItemModels.addAll(body.getThumnailList());
                mItemListMutable.postValue(mItemModels);
            }

        }

        @Override
        public void onFail() {
            onFailure();
        }
    };

    public void getNextThumbnailList(Context context, int pageSize) {
        // The counter advances before the range check, so past the last page each call keeps
        // increasing it. For example, with mTotalPage 3 and mCurrentPage 3, the call moves to 4,
        // reports endPageItem and sends nothing.
        mCurrentPage++;
        LogUtils.d("CurrentPage: " + mCurrentPage + " =>> TotalPage: " + mTotalPage);

        if(mCurrentPage > mTotalPage) {
            if (mCallback != null) {
                mCallback.endPageItem();
            }
            return;
        }
        // This cancels only an earlier next-page call and leaves the initial search untouched.
        cancelLoadNextList();
        mCallNextThumbnail = DataNetwork.getNextThumnails(context, mSession, mCurrentPage, pageSize, mDataCallbackNextThumnail);
    }

    public void getFirstPageThumbnailList(Context context, int mCurrentPage) {
        this.mCurrentPage = mCurrentPage;

        // With fewer than one known page, the existing items are reposted without a request.
        // Otherwise the given page is fetched with page size 8 and appended by the next-page
        // callback.
        if(mTotalPage < 1) {
            mItemListMutable.postValue(mItemModels);
        } else {
            cancelLoadList();
            mCallThumbnail = DataNetwork.getNextThumnails(context, mSession, this.mCurrentPage, 8, mDataCallbackNextThumnail);
        }

    }

    public void getThumbnailList(Context context, long startTime, long endTime, ThumbnailSearchModel model) {
        // A new search always restarts at page 1 with one assumed page, until the response's
        // totalPage replaces it.
        mCurrentPage = 1;
        mTotalPage = 1;

        if (mTotalPage < 1) {
            mTotalPage = 1;
        }
        // mPageSize comes from the base class; the request is sent with page 0 and its result is
        // handled by mDataCallback.
        SearchThumbnailRequest request = new SearchThumbnailRequest(startTime, endTime, mPageSize, model);
        cancelLoadList();
        DataNetwork dataNetwork = new DataNetwork(context);
        mCallThumbnail = dataNetwork.searchThumnails(context, request, 0, mDataCallback);
    }

    public boolean isStartByDetaiNotification() {
        return isStartByDetailNotification;
    }

    public void setStartByDetaiNotification(boolean startByDetaiNotification) {
        isStartByDetailNotification = startByDetaiNotification;
    }

    public void setIsClickButtonShow(boolean isClick) {
        mIsClickButtonShow = isClick;
    }

    public boolean getIsClickButtonShow() {
        return mIsClickButtonShow;
    }

    public void setIsDeleteData(boolean mIsDeleteData) {
        this.mIsDeleteData = mIsDeleteData;
    }

    @Override
    public void cancelLoadList() {
        // Only a call that exists and is not yet cancelled is cancelled; a null field means no
        // such request was started.
        if (mCallThumbnail != null && !mCallThumbnail.isCanceled()) {
            mCallThumbnail.cancel();
        }
    }

    public void cancelLoadNextList() {
        if (mCallNextThumbnail != null && !mCallNextThumbnail.isCanceled()) {
            mCallNextThumbnail.cancel();
        }
    }
}
