/*
 * Starts a system info request through the static DataNetwork.getListCameras with one shared
 * callback and exposes the result as LiveData. A SystemInfoResponse is posted on success. A
 * failure posts null and then calls the base class onFailure, so observers must handle a null
 * value.
 */
package com.qualevan.viguard.ui.search;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.qualevan.viguard.data.model.respone.BaseResponse;
import com.qualevan.viguard.data.model.respone.SystemInfoResponse;
import com.qualevan.viguard.data.network.DataNetwork;
import com.qualevan.viguard.data.network.IDataNetworkCallback;
import com.qualevan.viguard.ui.notification.BaseItemListViewModel;

import retrofit2.Call;

public class FilterCameraViewModel extends BaseItemListViewModel {

    private Call<BaseResponse<SystemInfoResponse>> mCallSystemInfo;

    private MutableLiveData<SystemInfoResponse> eventSystemInfo = new MutableLiveData<>();

    public MutableLiveData<SystemInfoResponse> getEventSystemInfo() {
        return eventSystemInfo;
    }

    private IDataNetworkCallback mDataCallback = new IDataNetworkCallback() {

        @Override
        public void onSuccess(Object obj) {
            // A success payload of any other type is dropped and posts nothing.
            if (obj instanceof SystemInfoResponse) {
                SystemInfoResponse responseData = (SystemInfoResponse) obj;
                eventSystemInfo.postValue(responseData);
            }
        }

        @Override
        public void onFail() {
            // Null tells observers that the request failed; it is posted before the base failure
            // handling runs.
            eventSystemInfo.postValue(null);
            onFailure();
        }
    };

    public void fetchCameras(Context context) {
        // Keeps the returned Call in a field instead of discarding it.
        mCallSystemInfo = DataNetwork.getListCameras(context, mDataCallback);
    }
}
