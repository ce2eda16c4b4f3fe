/*
 * Holds the camera list response in LiveData, which observers read after calling getCameras. The
 * request goes through DataNetwork, and a success result is posted with postValue, so the callback
 * may run on any thread. A failure leaves the current value unchanged.
 */
package com.qualevan.viguard.ui.search;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.qualevan.viguard.data.model.respone.CameraListResponse;
import com.qualevan.viguard.data.network.DataNetwork;
import com.qualevan.viguard.data.network.IDataNetworkCallback;

public class CameraDetailViewModel extends AndroidViewModel {

    public MutableLiveData<CameraListResponse> _listCamera;
    private Context context;
    private DataNetwork dataNetwork;

    public CameraDetailViewModel(Application application) {
        super(application);
        context = application;
        _listCamera = new MutableLiveData<>();
        dataNetwork = new DataNetwork(application.getApplicationContext());
    }

    public void getCameras() {
        dataNetwork.getListCamera(context, new IDataNetworkCallback() {
            @Override
            public void onSuccess(Object obj) {
                // The cast assumes the callback delivers a CameraListResponse; any other type
                // throws ClassCastException here.
                _listCamera.postValue((CameraListResponse) obj);
            }

            @Override
            public void onFail() {

            }
        });
    }

}
