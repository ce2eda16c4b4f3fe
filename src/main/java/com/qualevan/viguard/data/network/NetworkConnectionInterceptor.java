/*
 * OkHttp interceptor that fails a request with NoConnectivityException when no connected active
 * network is reported. It also turns any exception from the rest of the chain into that same
 * exception, so callers see a single fixed message.
 */
package com.qualevan.viguard.data.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NetworkConnectionInterceptor implements Interceptor {
    private Context mContext;

    public NetworkConnectionInterceptor(Context context) {
        this.mContext = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        ApiClient.resetRetrofit();
        if (!isConnected()) {
            throw new NoConnectivityException();
        }
        try {
            Request request = chain.request();
            return chain.proceed(request);
        } catch (Exception e) {
            // Every exception from proceed, timeouts included, is rethrown as
            // NoConnectivityException, and the original cause is not attached.
            throw new NoConnectivityException();
        }
    }

    /**
     * The message is fixed; it is what BaseRetrofitResponseCallback.onFailure logs.
     */
    public class NoConnectivityException extends IOException {

        @Override
        public String getMessage() {
            return "No Internet Connection";
        }
    }

    /**
     * A null context counts as offline, as does a missing active network.
     */
    private boolean isConnected() {
        NetworkInfo networkInfoconnection = null;
        if (mContext != null) {
            ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            networkInfoconnection = cm.getActiveNetworkInfo();
        }
        return networkInfoconnection != null && networkInfoconnection.isConnected();
    }

}
