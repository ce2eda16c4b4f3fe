/*
 * Runs the detail screen's network calls. It fetches one notification by ID and posts it to the
 * LiveData exposed by getNotificationLiveData, and it sends mark-as-seen updates by alarm ID.
 */
package com.qualevan.viguard.ui.notification;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.qualevan.viguard.data.model.NotificationModel;
import com.qualevan.viguard.data.model.request.NotificationUpdateRequest;
import com.qualevan.viguard.data.network.DataNetwork;
import com.qualevan.viguard.data.network.IDataNetworkCallback;

public class DetailNotificationViewModel extends ViewModel {
    private IDataNetworkCallback mDataCallback = new IDataNetworkCallback() {
        @Override public void onSuccess(Object param) {
            NotificationModel model = (NotificationModel) param;
            // postValue delivers the model on the main thread whatever thread the callback runs
            // on.
            mModelMutableLiveData.postValue(model);
        }

        // A failed fetch posts nothing, so observers keep the previous value.
        @Override public void onFail() {

        }
    };

    public MutableLiveData<NotificationModel> getNotificationLiveData() {
        return mModelMutableLiveData;
    }

    private MutableLiveData<NotificationModel> mModelMutableLiveData = new MutableLiveData<>();

    public void udpateStatusNotification(Context context, int alarmId) {
        NotificationUpdateRequest requestModel = new NotificationUpdateRequest(alarmId, true);
        // No callback is passed, so the outcome of the seen update is not reported here.
        DataNetwork.updateNotification(context, requestModel, null);
    }

    public void getDetailNotification(Context context, int notificationId) {
        DataNetwork.getDetailNotification(context, notificationId, mDataCallback);
    }
}
