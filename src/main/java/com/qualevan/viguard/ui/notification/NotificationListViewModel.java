/*
 * Loads notifications page by page into the inherited item list and marks items as seen. One
 * callback serves both paths: a NotificationResultBody is a page to append, and any other payload
 * is taken as the reply to a seen update. mCurrentPage and mTotalPage bound the paging, and the
 * sort type is read from shared preferences for each request.
 */
package com.qualevan.viguard.ui.notification;

import android.content.Context;

import com.qualevan.viguard.data.SharedPrefsHelper;
import com.qualevan.viguard.data.model.NotificationModel;
import com.qualevan.viguard.data.model.request.NotificationUpdateRequest;
import com.qualevan.viguard.data.model.respone.BaseResponse;
import com.qualevan.viguard.data.model.respone.NotificationResultBody;
import com.qualevan.viguard.data.network.DataNetwork;
import com.qualevan.viguard.data.network.IDataNetworkCallback;

import java.util.ArrayList;

import retrofit2.Call;

public class NotificationListViewModel extends BaseItemListViewModel {
    /**
     * Holds the alarm ID of the latest seen update, which is set before the request so the
     * callback knows which item to flag. If updates overlap, only the last ID is flagged locally.
     */
    private int mIdNotificationChoosed;
    private int mSortType = 1;
    private Call<BaseResponse<NotificationResultBody>> mCallNotification;
    private IDataNetworkCallback mDataCallback = new IDataNetworkCallback() {
        @Override public void onSuccess(Object param) {
            // The first non-null item whose alarm ID matches is flagged, and the loop stops there.
            if (!(param instanceof NotificationResultBody)) {
                for (Object object : mItemModels) {
                    NotificationModel mNotificationModel = (NotificationModel) object;
                    if (mNotificationModel != null && mIdNotificationChoosed == mNotificationModel.getAlarmID()) {
                        mNotificationModel.setSeen(true);
                        break;
                    }
                }
                return;
            }
            NotificationResultBody notificatonData = (NotificationResultBody) param;
            ArrayList<NotificationModel> list = notificatonData.getAlarmList();
            // The page is appended and the whole list is posted. mTotalPage is refreshed from
            // every page response.
            mItemModels.addAll(list);
            mItemListMutable.postValue(mItemModels);
            mTotalPage = notificatonData.getTotalPage();
        }

        @Override public void onFail() {
            onFailure();
        }
    };

    public void getNotificationList(Context context, int pageIndex, int sortType, int pageSize) {
        // For example, with a total of 3 pages and a current page of 3, a next-page request for
        // page 4 ends paging without a network call.
        if (pageIndex > mTotalPage) {
            if (mCallback != null) {
                mCallback.endPageItem();
            }
            return;
        }
        // mCurrentPage advances when the request is sent, not when it succeeds.
        mCurrentPage = pageIndex;
        // The call is kept so that cancelLoadList can cancel it.
        mCallNotification = new DataNetwork(context).getNotificationList(context, pageIndex, sortType, pageSize, mDataCallback);
    }

    public void getNotificationList(Context context) {
        // Resetting the total to 1 lets the page-1 request pass the page check even if an earlier
        // list reported fewer pages.
        mTotalPage = 1;
        int sortType = (Integer) SharedPrefsHelper.get(context, "sort_type_alarm_key_pref", 1);
        this.getNotificationList(context, 1, sortType, 0);
    }

    public void getNextNotificationList(Context context) {
        int sortType = (Integer) SharedPrefsHelper.get(context, "sort_type_alarm_key_pref", 1);
        // Follow-up pages are requested with a page size of 8.
        this.getNotificationList(context, mCurrentPage + 1, sortType, 8);
    }

    public void updateStatusNotification(Context context, int alarmId) {
        mIdNotificationChoosed = alarmId;
        NotificationUpdateRequest requestModel = new NotificationUpdateRequest(alarmId, true);
        // The reply arrives through mDataCallback and, since it is not a page body, takes the seen
        // branch.
        DataNetwork.updateNotification(context, requestModel, mDataCallback);
    }

    public void swapSortType(Context context) {
        // This toggles between 1 and 2 the stored sort type that the requests read. Any other value
        // is left unchanged.
        mSortType = (Integer) SharedPrefsHelper.get(context, "sort_type_alarm_key_pref", 1);
        if (mSortType == 1) {
            mSortType = 2;
        } else if (mSortType == 2) {
            mSortType = 1;
        }
        SharedPrefsHelper.put(context, "sort_type_alarm_key_pref", mSortType);
    }

    @Override public void cancelLoadList() {
        // Only the list fetch is tracked and cancelled here, not seen updates.
        if (mCallNotification != null && !mCallNotification.isCanceled()) {
            mCallNotification.cancel();
        }
    }
}
