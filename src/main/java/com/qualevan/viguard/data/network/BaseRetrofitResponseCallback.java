/*
 * Wraps a caller's Retrofit Callback and forwards only responses that succeed both at the HTTP
 * level and, for BaseResponse bodies, in their status flag. Along the way it drives MainActivity's
 * progress bar, routes 401 replies to MainActivity.expireToken, and shows alert dialogs for server
 * messages, timeouts and connection failures. The show mode chosen at construction decides whether
 * the progress bar and the generic connection alerts appear. IDataNetworkCallback is told only
 * about failures.
 */
package com.qualevan.viguard.data.network;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.qualevan.viguard.MainActivity;
import com.qualevan.viguard.R;
import com.qualevan.viguard.data.model.respone.BaseResponse;
import com.qualevan.viguard.ui.login.ConfigUrlFragment;
import com.qualevan.viguard.ui.search.SearchFragment;
import com.qualevan.viguard.ui.search.ThumnailListFragment;
import com.qualevan.viguard.utils.CommonUtils;
import com.qualevan.viguard.utils.LogUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseRetrofitResponseCallback<T> implements Callback<T> {
    /**
     * Only this mode enables the progress bar and the generic "check network" alerts. The other
     * two modes behave identically in this class.
     */
    public final static int SHOW_ALL_MODE = 0;
    public final static int HIDE_PROGESS_MODE = 1;
    public final static int HIDE_ALL_MODE = 2;
    private Callback<T> mCallback;
    private Context mContext;
    private IDataNetworkCallback mDataNetworkCallback;
    /**
     * True only when constructed with SHOW_ALL_MODE. This gates both the progress bar handling and
     * the generic failure alerts.
     */
    private boolean mShowIconLoad;

    public BaseRetrofitResponseCallback(Context context, Callback<T> callback, IDataNetworkCallback dataNetworkCallback) {
        init(context, SHOW_ALL_MODE, callback, dataNetworkCallback);
    }

    public BaseRetrofitResponseCallback(Context context, int showmode, Callback<T> callback, IDataNetworkCallback dataNetworkCallback) {
        init(context, showmode, callback, dataNetworkCallback);
    }

    /**
     * Only SHOW_ALL_MODE (0) sets mShowIconLoad, so handleProgressBar is reached only with the
     * value 0. For example, HIDE_PROGESS_MODE (1) leaves the flag false: no progress bar and no
     * generic alert, while server messages and timeout alerts still appear.
     */
    public void init(Context context, int showmode, Callback<T> callback, IDataNetworkCallback dataNetworkCallback) {
        this.mContext = context;
        this.mCallback = callback;
        this.mDataNetworkCallback = dataNetworkCallback;
        if (showmode == SHOW_ALL_MODE) mShowIconLoad = true;
        if (mShowIconLoad && context instanceof MainActivity) {
            ((MainActivity) context).handleProgressBar(showmode);
        }
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Hidden before any branch, so the bar is cleared whatever the outcome.
        hideProgessbar();

        if (response.isSuccessful()) {
            // A BaseResponse whose status is false shows the server message and is never
            // forwarded, and mDataNetworkCallback is not told. A null body fails instanceof and is
            // forwarded as is.
            if (response.body() instanceof BaseResponse) {
                BaseResponse baseResponse = (BaseResponse) response.body();
                if (checkStatusResponse(mContext, baseResponse)) {
                    mCallback.onResponse(call, response);
                }
            } else {
                mCallback.onResponse(call, response);
            }
        } else {
            // A 401 reads StatusBody.Message from the error JSON and hands it to
            // MainActivity.expireToken. This requires mContext to be a MainActivity, and onFail is
            // not called on this path.
            if (response.code() == 401) {
                try {
                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                    LogUtils.d(jObjError.getJSONObject("StatusBody").getString("Message"));
                    ((MainActivity) mContext).expireToken(jObjError.getJSONObject("StatusBody").getString("Message"));
                } catch (JSONException e) {
                    CommonUtils.alertDialogShow(mContext, mContext.getString(R.string.fail_parsing_vi_mobile_server_response));
                    e.printStackTrace();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }

            } else {

                // For any other error, listeners are told first, then the server's own message is
                // tried so it can be preferred over the generic text.
                if (mDataNetworkCallback != null)
                    mDataNetworkCallback.onFail();
                String messageError = null;
                try {
                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                    messageError = jObjError.getJSONObject("StatusBody").getString("Message");
                    LogUtils.d("messageError = " + messageError);
                } catch (JSONException e) {
                    LogUtils.d("JSONException" + e.getMessage());
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // A server message is always shown; the generic network alert appears only in
                // SHOW_ALL_MODE.
                if ((null == messageError) || messageError.isEmpty()) {
                    if (mShowIconLoad && null != mContext) {
                        CommonUtils.alertDialogShow(mContext, mContext.getString(R.string.connected_fail_check_network));
                    }
                } else {
                    // show alert dialog message from server
                    CommonUtils.alertDialogShow(mContext, messageError);
                }
            }
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        LogUtils.d("onFailure " + t.getMessage());
        // A cancelled call only gets logged: no listener notification, no alert and no progress
        // bar change.
        if (call.isCanceled()) return;
        if (mDataNetworkCallback != null)
            mDataNetworkCallback.onFail();
        // Timeouts pick their message from the first child fragment of nav_host_fragment. This
        // requires mContext to be a MainActivity with at least one such fragment, and it shows an
        // alert in every mode.
        if (t instanceof SocketTimeoutException) {
            MainActivity activity = (MainActivity) mContext;
            Fragment navHostFragment = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
            Fragment fragment = navHostFragment.getChildFragmentManager().getFragments().get(0);
            if (fragment instanceof ThumnailListFragment) {
                CommonUtils.alertDialogShow(mContext, mContext.getString(R.string.error_timeout_message_search_thumnail));
            } else if (fragment instanceof SearchFragment) {
                CommonUtils.alertDialogShow(mContext, mContext.getString(R.string.error_timeout_message_search_thumnail));

            } else if (fragment instanceof ConfigUrlFragment) {
                CommonUtils.alertDialogShow(mContext, mContext.getString(R.string.connected_fail_check_network));
            } else {
                CommonUtils.alertDialogShow(mContext, mContext.getString(R.string.error_timeout_message));

            }
            hideProgessbar();
            return;
        }

        // Other failures alert only in SHOW_ALL_MODE, which is also the only mode in which
        // hideProgessbar acts.
        if (mShowIconLoad && null != mContext) {
            CommonUtils.alertDialogShow(mContext, mContext.getString(R.string.connected_fail_check_network));
            hideProgessbar();
        }
    }

    /**
     * Does nothing unless the mode was SHOW_ALL_MODE and the context is a MainActivity. Otherwise
     * it passes View.GONE to handleProgressBar.
     */
    private void hideProgessbar() {
        if (!mShowIconLoad) return;
        if (mContext != null) {
            if (mContext instanceof MainActivity) {
                ((MainActivity) mContext).handleProgressBar(View.GONE);
            }
        }
    }

    /**
     * Assumes getStatusBody() is non-null. A false status shows the server message and blocks
     * forwarding to the caller.
     */
    private boolean checkStatusResponse(Context context, BaseResponse baseResponse) {
        boolean statusBolean = baseResponse.getStatusBody().getStatus();
        if (statusBolean) {
            return true;
        } else {
            String mess = baseResponse.getStatusBody().getMessage();
            CommonUtils.alertDialogShow(context, mess);
            return false;
        }
    }

}
