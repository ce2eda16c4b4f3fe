/*
 * Lets the user view and edit the server host, port and HTTPS choice, pre-filled from the base URL
 * stored in shared preferences. Choosing the save menu item validates the fields and builds an
 * "/api/v1/" URL from them. It then asks DataNetwork.checkversion to contact that URL. Only when
 * the success callback does not report the connection-failure code is the URL stored, pushed into
 * ApiClient, and the screen closed.
 */
package com.qualevan.viguard.ui.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.qualevan.viguard.R;
import com.qualevan.viguard.data.SharedPrefsHelper;
import com.qualevan.viguard.data.network.ApiClient;
import com.qualevan.viguard.data.network.DataNetwork;
import com.qualevan.viguard.data.network.IDataNetworkCallback;
import com.qualevan.viguard.databinding.FragmentConfigurationBinding;
import com.qualevan.viguard.ui.BaseFragment;
import com.qualevan.viguard.utils.CommonUtils;

import java.net.MalformedURLException;
import java.net.URL;

public class ConfigUrlFragment extends BaseFragment {

    /**
     * Sentinel compared against the Integer output of the checkversion success callback; a match
     * means the server could not be reached, so nothing is saved.
     */
    public static final int CONNECT_SERVER_EXCEPTION_CODE = 111111;
    private FragmentConfigurationBinding mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_configuration, container, false);
        // The same preference key is written by saveUrl, so this shows the last URL that passed
        // the server check, or the default when none was saved.
        String urlSharedPref = (String) SharedPrefsHelper.get(getContext(),
                "base_url_key_pref",
                "http://demo.example:8000/api/v1/");
        setHasOptionsMenu(true);
        // If the stored value cannot be parsed, the exception is only logged and the host, port
        // and SSL views keep their inflated state.
        try {
            URL url = new URL(urlSharedPref);
            String protocol = url.getProtocol();
            int port = url.getPort();
            if (protocol != null && protocol.equals("https")) {
                mBinding.cbSsl.setChecked(true);
            } else {
                mBinding.cbSsl.setChecked(false);
            }
            if (port == -1) {
                if (protocol != null && protocol.equals("https")) {
                    port = 443;
                } else {
                    port = 80;
                }
            }
            mBinding.edtPort.setText(String.valueOf(port));
            if (url.getHost() != null) {
                mBinding.edtHost.setText(url.getHost());
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return mBinding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        getActivity().getMenuInflater().inflate(R.menu.config_screen_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save_item) {
            saveUrl();
        }
        // Reports every item as handled, including ids other than save_item.
        return true;
    }

    private void saveUrl() {
        String host = mBinding.edtHost.getText().toString().trim();
        String port = mBinding.edtPort.getText().toString().trim();
        String url;
        // Host is checked before port, so with both empty only the host message appears and focus
        // goes to the host field.
        if (host.isEmpty()) {
            CommonUtils.alertDialogShow(getContext(), getContext().getString(R.string.need_enter_host));
            mBinding.edtHost.requestFocus();
            return;
        }
        if (port.isEmpty()) {
            CommonUtils.alertDialogShow(getContext(), getContext().getString(R.string.need_enter_port));
            mBinding.edtPort.requestFocus();
            return;
        }
        boolean isChecked = mBinding.cbSsl.isChecked();
        if (isChecked) {
            url = String.format("https://%1$s:%2$s/api/v1/", host, port);
        } else {
            url = String.format("http://%1$s:%2$s/api/v1/", host, port);
        }

        String pattern = "\\s";
        // Strips all whitespace, including spaces inside the host or port that trim() left in
        // place.
        url = url.replaceAll(pattern, "");
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        // Effectively-final copy so the anonymous callback below can capture it.
        String urlFinal = url;
        DataNetwork.checkversion(getContext(), url, new IDataNetworkCallback() {
            @Override
            public void onSuccess(Object output) {
                // Only an Integer equal to the sentinel counts as failure; any other output
                // commits the URL.
                if (output instanceof Integer) {
                    if ((int) output == CONNECT_SERVER_EXCEPTION_CODE) {
                        CommonUtils.alertDialogShow(getContext(), getContext().getString(R.string.connected_fail_check_network));
                        return;
                    }
                }
                // The order is persist, then switch the live client, then leave the screen, so
                // later requests use the new base URL.
                SharedPrefsHelper.put(getContext(), "base_url_key_pref", urlFinal);
                ApiClient.updateBaseUrl(urlFinal);
                getActivity().onBackPressed();
            }

            @Override
            public void onFail() {
                //Nothing to do
            }
        });
    }
}
