/*
 * Builds the settings screen: it obtains a fragment-scoped ConfigurationViewModel, gives it a
 * logout callback and a context, and binds it to the inflated layout. It asks the view model for
 * the current notification setting. It observes the result, hiding the activity's progress bar and
 * updating the switch when a value arrives. The app version from the package manager is shown as
 * text, and the view model's pending request is cancelled when the view is destroyed.
 */
package com.qualevan.viguard.ui.configration;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.qualevan.viguard.MainActivity;
import com.qualevan.viguard.R;
import com.qualevan.viguard.databinding.FragmentConfigrationBinding;
import com.qualevan.viguard.ui.BaseFragment;
import com.qualevan.viguard.utils.LogUtils;

public class ConfigurationFragment extends BaseFragment implements View.OnClickListener {
    private ConfigurationViewModel mConfigurationViewModel;
    private FragmentConfigrationBinding mBinding;
    /**
     * Forwards the view model's logout request to the hosting activity, which must be a
     * MainActivity for the cast to hold.
     */
    private ConfigurationViewModel.SettingViewModelCallback mSettingViewModelCallback = new ConfigurationViewModel.SettingViewModelCallback() {
        @Override
        public void logout() {
            ((MainActivity) getActivity()).logout();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        mConfigurationViewModel =
                ViewModelProviders.of(this).get(ConfigurationViewModel.class);
        // This order matters because initViewModel creates the LiveData and network helper that
        // getStatusNotification and getIsReceiveNotification rely on, so it must run before either
        // of them.
        mConfigurationViewModel.setCallback(mSettingViewModelCallback);
        mConfigurationViewModel.initViewModel(getContext());

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_configration, container, false);
        mBinding.setViewModel(mConfigurationViewModel);

        mConfigurationViewModel.getStatusNotification();
        // The progress bar is hidden on every emitted value, and a null value leaves the switch
        // unchanged.
        mConfigurationViewModel.getIsReceiveNotification().observe(getViewLifecycleOwner(), isReceive -> {
            ((MainActivity) getActivity()).handleProgressBar(View.GONE);
            if (isReceive != null) {
                mBinding.switchNotify.setChecked(isReceive);
            }
        });
        mBinding.versionNumber.setText(getVersionName());
        mBinding.versionNumber.setOnClickListener(this);
        return mBinding.getRoot();
    }

    @Override
    protected void visibleNavBottom(int visible) {
        /*it will set bottom navigation to be visible when come to this screen*/
        super.visibleNavBottom(View.VISIBLE);
    }

    /**
     * Stop request to server when go to destroy view
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //cancel request when leave the screen or destroy it.
        mConfigurationViewModel.cancelRequest();
    }

    /**
     * Looks up this app's own package info with no extra flags and returns its versionName; a
     * lookup failure is only logged.
     */
    private String getVersionName() {
        PackageManager pm = getContext().getPackageManager();
        String packageName = getContext().getPackageName();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.d("NameNotFoundException: " + e.getMessage());
        }
        return pi.versionName;
    }

    @Override
    public void onClick(View v) {

    }
}
