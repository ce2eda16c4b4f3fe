/*
 * Holds the notification setting for the settings screen as LiveData and talks to the server
 * through DataNetwork. initViewModel must run first, since it stores the context and creates the
 * network helper and LiveData that every other call uses. Reading and updating the setting both
 * post the Boolean returned on success into the same LiveData, so the view sees the server's value
 * either way, while failures leave it unchanged.
 */
package com.qualevan.viguard.ui.configration;

import android.content.Context;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.qualevan.viguard.data.model.ConfigNotificationModel;
import com.qualevan.viguard.data.model.respone.BaseResponse;
import com.qualevan.viguard.data.network.DataNetwork;
import com.qualevan.viguard.data.network.IDataNetworkCallback;
import com.qualevan.viguard.utils.NetworkUtils;

import retrofit2.Call;

public class ConfigurationViewModel extends ViewModel {
    private MediatorLiveData<Boolean> mIsReceiveNotification;

    private Context mContext;
    private DataNetwork mDataNetwork;
    private Call<BaseResponse<ConfigNotificationModel>> mCallConfig;

    private SettingViewModelCallback mCallback;

    public void logoutClick() {
        mCallback.logout();
    }

    public void initViewModel(Context context) {
        mContext = context;
        mDataNetwork = new DataNetwork(context);
        mIsReceiveNotification = new MediatorLiveData<>();
    }

    public void setCallback(SettingViewModelCallback callback) {
        this.mCallback = callback;
    }

    public MediatorLiveData<Boolean> getIsReceiveNotification() {
        return mIsReceiveNotification;
    }

    public void getStatusNotification() {
        DataNetwork dataNetwork = new DataNetwork(mContext);
        // Only this read call is kept in a field, so it is the one cancelRequest can stop.
        mCallConfig = dataNetwork.getConfigNotification(mContext, new IDataNetworkCallback() {
            @Override
            public void onSuccess(Object object) {
                mIsReceiveNotification.setValue(((Boolean) object).booleanValue());
            }

            @Override
            public void onFail() {
            }
        });
    }

    /**
     * Without a network the LiveData is set to false at once, and the update is still sent; a
     * later success result overwrites that value.
     */
    public void onCheckedChanged(boolean isChecked) {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            mIsReceiveNotification.setValue(false);
        }
        mDataNetwork.updateConfigNotification(mContext, isChecked, new IDataNetworkCallback() {
            @Override
            public void onSuccess(Object result) {
                mIsReceiveNotification.setValue(((Boolean) result).booleanValue());
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * Cancel request to server
     */
    public void cancelRequest() {
        if (mCallConfig != null) {
            mCallConfig.cancel();
        }
    }

    /**
     * Lets the view model ask its owner to log out without holding a reference to the activity.
     */
    public interface SettingViewModelCallback {
        void logout();
    }
}
