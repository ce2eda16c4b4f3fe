/*
 * Checks whether the device has a connected or connecting network. When it has none, it shows a
 * warning dialog and hides the main screen's progress bar before returning false.
 */
package com.qualevan.viguard.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.qualevan.viguard.MainActivity;
import com.qualevan.viguard.R;

public class NetworkUtils {
    private static NetworkInfo networkInfo;

    public static boolean isNetworkAvailable (Context context) {
        ConnectivityManager connectivityManager =  (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            // networkInfo is static, so if the manager is null, the value from an earlier call is
            // what gets checked.
            networkInfo = connectivityManager.getActiveNetworkInfo();
        }
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            return true;
        } else {
            CommonUtils.alertDialogShow(context, context.getResources().getString(R.string.check_network));
            ((MainActivity) context).handleProgressBar(View.GONE);
            return false;
        }
    }
}
