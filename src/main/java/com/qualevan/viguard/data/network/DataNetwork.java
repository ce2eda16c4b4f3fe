/*
 * Wraps the app's Retrofit endpoints so that a screen makes one call and gets one parsed value
 * back through IDataNetworkCallback.onSuccess. Account, notification, thumbnail, camera-list and
 * face-watchlist calls go through ApiClient.getClient, while map, camera-info, playback,
 * live-stream, file and permission calls go through ApiClient.getClientInsight; checkversion
 * builds a separate client for a caller-supplied server URL. Instance methods reuse the ApiService
 * and session token captured by the Context constructor, but static methods build a fresh service
 * and reread the token from SharedPrefsHelper on each call. Every request is enqueued through
 * BaseRetrofitResponseCallback, which is handed the local Retrofit callback and, except in
 * sendTokenFCM, the caller's callback. Every local onResponse unwraps the body and passes one
 * value to onSuccess, and every local onFailure does nothing beyond optional logging.
 */
package com.qualevan.viguard.data.network;

import android.content.Context;
import android.provider.Settings;

import com.qualevan.viguard.data.SharedPrefsHelper;
import com.qualevan.viguard.data.model.CameraInsightModel;
import com.qualevan.viguard.data.model.ConfigNotificationModel;
import com.qualevan.viguard.data.model.MapModel;
import com.qualevan.viguard.data.model.NotificationModel;
import com.qualevan.viguard.data.model.VideoFileMode;
import com.qualevan.viguard.data.model.request.FaceWatchListRequest;
import com.qualevan.viguard.data.model.request.FaceWatchinglistRequest;
import com.qualevan.viguard.data.model.request.FilterSearchNotificationRequest;
import com.qualevan.viguard.data.model.request.NotificationUpdateRequest;
import com.qualevan.viguard.data.model.request.PlayBackDetectedRequest;
import com.qualevan.viguard.data.model.request.SearchThumbnailRequest;
import com.qualevan.viguard.data.model.request.ThumnailPagingRequest;
import com.qualevan.viguard.data.model.respone.AuthenticationRespone;
import com.qualevan.viguard.data.model.respone.BaseResponse;
import com.qualevan.viguard.data.model.respone.CameraListResponse;
import com.qualevan.viguard.data.model.respone.CategoriesResponse;
import com.qualevan.viguard.data.model.respone.DetectedPlayBackBody;
import com.qualevan.viguard.data.model.respone.FilterSearchNotificationResultBody;
import com.qualevan.viguard.data.model.respone.GetMatchinglistResponse;
import com.qualevan.viguard.data.model.respone.LiveTokenBody;
import com.qualevan.viguard.data.model.respone.NotificationResultBody;
import com.qualevan.viguard.data.model.respone.PermissionResponse;
import com.qualevan.viguard.data.model.respone.RegistrationResponse;
import com.qualevan.viguard.data.model.respone.SystemInfoResponse;
import com.qualevan.viguard.data.model.respone.ThumbnailResultBody;
import com.qualevan.viguard.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DataNetwork {

  /**
   * Sent as the device-type argument by both authentication and sendTokenFCM, so the login call
   * and the Firebase registration call report the same device type.
   */
  private static final int DEVICE_TYPE_ANDROID = 1;
  /**
   * Passed as the second argument of accountAuthentication on every login. Nothing else in the
   * class reads it.
   */
  private static final int TIME_EXPIRES_LOGIN = 3600;
  /**
   * Set only by the Context constructor. Every instance method except getMapList and getMap
   * dereferences it, so those methods need an object built with a Context.
   */
  private ApiService mApiInterface;
  /**
   * Snapshot of the saved session token, read with an empty-string default when the object is
   * built and never refreshed. A token saved later reaches only code that rereads
   * SharedPrefsHelper, such as getConfigNotification, sendTokenFCM and the static methods. Methods
   * that send mToken keep sending the old value until a new DataNetwork is created.
   */
  private String mToken;

  /**
   * Builds the main-client ApiService once and caches the current session token, so later instance
   * calls share both without touching preferences again.
   */
  public DataNetwork(Context context) {

    mApiInterface = ApiClient.getClient(context).create(ApiService.class);
    mToken = (String) SharedPrefsHelper.get(context, "mobile_token_key_pref", "");

  }

  /**
   * Leaves mApiInterface and mToken null. Among the instance methods, only getMapList and getMap
   * can run on an object made this way, because they build their own insight-client service.
   */
  public DataNetwork() {

  }

  /**
   * Logs in by sending the credentials, the applicant id, the fixed expiry constant, the Android
   * device type and the device's ANDROID_ID. On a response, only the AuthenticationRespone inside
   * the result body reaches the caller. Being static, it builds its own main-client service and
   * sends no stored session token.
   */
  public static void authentication(Context context, String username, String password,
      String applicantId, final IDataNetworkCallback dataNetworkCallback) {

    Callback<BaseResponse<AuthenticationRespone>> callback = new Callback<>() {
      @Override
      public void onResponse(Call<BaseResponse<AuthenticationRespone>> call,
          Response<BaseResponse<AuthenticationRespone>> response) {

        // The outer BaseResponse envelope is dropped here; callers receive the unwrapped result
        // body and never see the status part.
        BaseResponse<AuthenticationRespone> base = response.body();
        AuthenticationRespone login = base.getResultBody();
        dataNetworkCallback.onSuccess(login);
      }

      @Override
      public void onFailure(Call<BaseResponse<AuthenticationRespone>> call, Throwable t) {

      }
    };

    // ANDROID_ID is read fresh on each login and sent as the final argument, next to
    // DEVICE_TYPE_ANDROID.
    String android_id = Settings.Secure.getString(context.getContentResolver(),
        Settings.Secure.ANDROID_ID);
    // Static context, so there is no cached mApiInterface; a new ApiService is created from the
    // main client for this one call.
    ApiClient.getClient(context).create(ApiService.class)
        .accountAuthentication(username, TIME_EXPIRES_LOGIN, password, applicantId,
            DEVICE_TYPE_ANDROID, android_id).enqueue(new BaseRetrofitResponseCallback<>(context, callback
            , dataNetworkCallback));
  }

  /**
   * Registers the Firebase token with the server under the current session token and stores the
   * outcome in the "sended_token_key_pref" flag. The caller gets no callback, so the only visible
   * result is that preference.
   */
  public void sendTokenFCM(final Context context, String tokenFireBase) {
    boolean status = (boolean) SharedPrefsHelper.get(context, "sended_token_key_pref",
        false);

    // With a null or empty Firebase token, nothing is sent and the stored flag is left as it was.
    if (tokenFireBase != null && !"".equals(tokenFireBase)) {
      String token = (String) SharedPrefsHelper.get(context, "mobile_token_key_pref", "");
      // With no saved session token the flag is forced to false and nothing is sent. A later call,
      // made after login has saved a token, can then register the Firebase token.
      if (token.equals("") == true) {
        SharedPrefsHelper.put(context, "sended_token_key_pref", false);
        return;
      }

      String android_id = Settings.Secure.getString(context.getContentResolver(),
          Settings.Secure.ANDROID_ID);

      Callback<BaseResponse> callback = new Callback<>() {

        @Override
        public void onResponse(Call<BaseResponse> call,
            Response<BaseResponse> response) {
          // The status from the response's status body is stored as is, so a false status from the
          // server marks the token as not sent, just as the no-session branch does.
          BaseResponse<BaseResponse> base = response.body();
          Boolean status = base.getStatusBody().getStatus();
          SharedPrefsHelper.put(context, "sended_token_key_pref", status);
        }

        @Override
        public void onFailure(Call<BaseResponse> call, Throwable t) {

        }

      };

      // Null is passed as the caller callback, so this request never reaches an
      // IDataNetworkCallback; only the local onResponse above acts on it.
      mApiInterface.sendTokenFireBase(token, tokenFireBase, DEVICE_TYPE_ANDROID, android_id)
          .enqueue(
              new BaseRetrofitResponseCallback<>(context, callback, null)
          );

    }
  }

  /**
   * Reads the notification setting and returns the enqueued Call, which the caller may cancel. It
   * rereads the session token from preferences instead of using mToken, so it sees a token saved
   * after construction.
   */
  public Call<BaseResponse<ConfigNotificationModel>> getConfigNotification(
      final Context context,
      final IDataNetworkCallback dataNetworkCallback) {
    String token = (String) SharedPrefsHelper.get(context, "mobile_token_key_pref", "");

    Callback<BaseResponse<ConfigNotificationModel>> callback = new Callback<>() {
      @Override
      public void onResponse(Call<BaseResponse<ConfigNotificationModel>> call,
          Response<BaseResponse<ConfigNotificationModel>> response) {

        BaseResponse<ConfigNotificationModel> base = response.body();
        ConfigNotificationModel configNotificationModel = base.getResultBody();
        // Only the receive-notify value reaches the caller, not the whole ConfigNotificationModel.
        dataNetworkCallback.onSuccess(configNotificationModel.getReceiveNotify());
      }

      @Override
      public void onFailure(Call<BaseResponse<ConfigNotificationModel>> call,
          Throwable t) {

      }
    };

    Call<BaseResponse<ConfigNotificationModel>> call = mApiInterface.getConfigNotification(token);

    call.enqueue(
        new BaseRetrofitResponseCallback<>(context, callback, dataNetworkCallback));

    return call;

  }

  /**
   * Sends the new show-notification choice with the cached mToken and hands the caller the
   * receive-notify value from the server's reply. That lets the UI reflect what the server
   * actually stored rather than the value that was requested.
   */
  public void updateConfigNotification(final Context context,
      boolean isShowNotification, final IDataNetworkCallback dataNetworkCallback) {
    Callback<BaseResponse<ConfigNotificationModel>> callback
        = new Callback<>() {
      @Override
      public void onResponse(Call<BaseResponse<ConfigNotificationModel>> call,
          Response<BaseResponse<ConfigNotificationModel>> response) {

        BaseResponse<ConfigNotificationModel> base = response.body();

        ConfigNotificationModel confignotifycationmodel = base.getResultBody();
        dataNetworkCallback.onSuccess(confignotifycationmodel.getReceiveNotify());

      }

      @Override
      public void onFailure(Call<BaseResponse<ConfigNotificationModel>> call,
          Throwable t) {

      }
    };

    mApiInterface.updateConfigNotification(mToken, isShowNotification)
        .enqueue(new BaseRetrofitResponseCallback<>(context, callback, dataNetworkCallback));
  }

  /**
   * Fetches all maps from the insight client. When ApiClient.getClientInsight returns null, the
   * method returns at once and the caller's callback is never invoked, so a caller waiting on it
   * gets no signal.
   */
  public void getMapList(final Context context, final IDataNetworkCallback dataNetworkCallback) {
    final Retrofit retrofit = ApiClient.getClientInsight(context);
    if (retrofit == null) return;
    ApiService apiService = retrofit.create(ApiService.class);
    Callback<ArrayList<MapModel>> callback = new Callback<>() {
      @Override
      public void onResponse(Call<ArrayList<MapModel>> call,
                             Response<ArrayList<MapModel>> response) {
        // Insight endpoints return the payload directly rather than inside a BaseResponse
        // envelope, so the body itself, an ArrayList of MapModel, is delivered.
        ArrayList<MapModel> mapModels = response.body();
        dataNetworkCallback.onSuccess(mapModels);
      }

      @Override
      public void onFailure(Call<ArrayList<MapModel>> call,
                            Throwable t) {

      }
    };
    apiService.getMapList()
        .enqueue(new BaseRetrofitResponseCallback<>(context, callback,
                dataNetworkCallback));
  }

  /**
   * Same flow as getMapList for a single map chosen by mapId: a null insight client means a silent
   * return, and a network failure is only logged with the throwable's message.
   */
  public void getMap(final Context context, String mapId, final IDataNetworkCallback dataNetworkCallback) {
    final Retrofit retrofit = ApiClient.getClientInsight(context);
    if (retrofit == null) return;
    ApiService apiService = retrofit.create(ApiService.class);
    Callback<MapModel> callback = new Callback<>() {
      @Override
      public void onResponse(Call<MapModel> call,
                             Response<MapModel> response) {
        MapModel mapModel = response.body();
        dataNetworkCallback.onSuccess(mapModel);
      }

      @Override
      public void onFailure(Call<MapModel> call,
                            Throwable t) {
        LogUtils.d("Error: " + t.getMessage());
      }
    };
    apiService.getMap(mapId)
            .enqueue(new BaseRetrofitResponseCallback<>(context, callback,
                    dataNetworkCallback));
  }

  /**
   * Fetches one page of notifications with the cached mToken and forwards requestCode to the
   * response wrapper, so the handler can tell which screen request a reply belongs to. Returns the
   * enqueued Call.
   */
  public Call<BaseResponse<NotificationResultBody>> getNotificationList(
      final Context context, int pageSize, int pageIndex, int requestCode,
      final IDataNetworkCallback dataNetworkCallback) {
    Callback<BaseResponse<NotificationResultBody>> callback = new Callback<>() {
      @Override
      public void onResponse(Call<BaseResponse<NotificationResultBody>> call,
          Response<BaseResponse<NotificationResultBody>> response) {

        BaseResponse<NotificationResultBody> base = response.body();

        NotificationResultBody notificationResultBody = base.getResultBody();
        dataNetworkCallback.onSuccess(notificationResultBody);

      }

      @Override
      public void onFailure(Call<BaseResponse<NotificationResultBody>> call,
          Throwable t) {

      }
    };

    // The service receives pageIndex before pageSize, the reverse of this method's parameter
    // order. A call with pageSize 20 and pageIndex 3 therefore reaches getNotificationList as
    // (mToken, 3, 20).
    Call<BaseResponse<NotificationResultBody>> call = mApiInterface.getNotificationList(mToken,
        pageIndex, pageSize);
    call.enqueue(
        new BaseRetrofitResponseCallback<>(context, requestCode, callback, dataNetworkCallback));

    return call;
  }

  /**
   * Runs a thumbnail search described by searchThumbnailRequest with the cached mToken and
   * delivers the ThumbnailResultBody. requestCode goes to the wrapper and the Call is returned to
   * the caller.
   */
  public Call<BaseResponse<ThumbnailResultBody>> searchThumnails(final Context context,
      SearchThumbnailRequest searchThumbnailRequest, int requestCode,
      final IDataNetworkCallback dataNetworkCallback) {
    Callback<BaseResponse<ThumbnailResultBody>> callback = new Callback<>() {
      @Override
      public void onResponse(Call<BaseResponse<ThumbnailResultBody>> call,
          Response<BaseResponse<ThumbnailResultBody>> response) {

        BaseResponse<ThumbnailResultBody> base = response.body();
        ThumbnailResultBody thumbnailResultBody = base.getResultBody();

        dataNetworkCallback.onSuccess(thumbnailResultBody);

      }

      @Override
      public void onFailure(Call<BaseResponse<ThumbnailResultBody>> call,
          Throwable t) {

      }
    };

    Call<BaseResponse<ThumbnailResultBody>> call = mApiInterface.searchThumnails(mToken,
        searchThumbnailRequest);
    call.enqueue(
        new BaseRetrofitResponseCallback<>(context, requestCode, callback, dataNetworkCallback));

    return call;

  }

  /**
   * Fetches the next thumbnail page from a cursor, using a fresh main-client service and a token
   * reread from preferences, so it works without an instance. Results are delivered in the same
   * ThumbnailResultBody form as searchThumnails.
   */
  public static Call<BaseResponse<ThumbnailResultBody>> getNextThumnails(final Context context,
      String cursorId, int cursorIndex, int requestCode, final IDataNetworkCallback dataNetworkCallback) {

    Callback<BaseResponse<ThumbnailResultBody>> callback = new Callback<>() {
      @Override
      public void onResponse(Call<BaseResponse<ThumbnailResultBody>> call,
          Response<BaseResponse<ThumbnailResultBody>> response) {

        BaseResponse<ThumbnailResultBody> base = response.body();
        ThumbnailResultBody thumbnailResultBody = base.getResultBody();

        dataNetworkCallback.onSuccess(thumbnailResultBody);

      }

      @Override
      public void onFailure(Call<BaseResponse<ThumbnailResultBody>> call,
          Throwable t) {

      }
    };

    // The page size is fixed at 15 and sent as a string. With cursorIndex 30, the request becomes
    // (cursorId, 30, "15") whatever the caller's screen size.
    ThumnailPagingRequest request = new ThumnailPagingRequest(cursorId, cursorIndex,
        String.valueOf(15));

    String token = (String) SharedPrefsHelper.get(context, "mobile_token_key_pref", "");

    Call<BaseResponse<ThumbnailResultBody>> call = ApiClient.getClient(context)
        .create(ApiService.class)
        .getNextThumbnail(token, request);
    call.enqueue(
        new BaseRetrofitResponseCallback<>(context, requestCode, callback, dataNetworkCallback));

    return call;
  }

  /**
   * Sends a notification update and, on any response that reaches the local callback, calls
   * onSuccess(null). The caller learns only that a reply arrived, never its content. Request code
   * 8 is forwarded to the wrapper.
   */
  public static Call<BaseResponse> updateNotification(final Context context,
      NotificationUpdateRequest notificationUpdateRequest,
      final IDataNetworkCallback dataNetworkCallback) {

    Callback<BaseResponse> callback = new Callback<>() {
      @Override
      public void onResponse(Call<BaseResponse> call,
          Response<BaseResponse> response) {

        dataNetworkCallback.onSuccess(null);
      }

      @Override
      public void onFailure(Call<BaseResponse> call,
          Throwable t) {

      }
    };

    String token = (String) SharedPrefsHelper.get(context, "mobile_token_key_pref", "");

    Call<BaseResponse> call = ApiClient.getClient(context).create(ApiService.class)
        .updateNotification(token, notificationUpdateRequest);
    call.enqueue(
        new BaseRetrofitResponseCallback<>(context, 8
            , callback, dataNetworkCallback));

    return call;
  }

  /**
   * Loads one notification by id and delivers the NotificationModel from the result body. The
   * service method takes the id before the token, unlike most calls here, where the token comes
   * first.
   */
  public static void getDetailNotification(final Context context, int idNotification,
      final IDataNetworkCallback dataNetworkCallback) {

    Callback<BaseResponse<NotificationModel>> callback = new Callback<>() {
      @Override
      public void onResponse(Call<BaseResponse<NotificationModel>> call,
          Response<BaseResponse<NotificationModel>> response) {

        BaseResponse<NotificationModel> base = response.body();

        dataNetworkCallback.onSuccess(base.getResultBody());

      }

      @Override
      public void onFailure(Call<BaseResponse<NotificationModel>> call,
          Throwable t) {

      }
    };

    String token = (String) SharedPrefsHelper.get(context, "mobile_token_key_pref", "");

    ApiClient.getClient(context).create(ApiService.class)
        .getDetailNotification(idNotification,token).enqueue(
        new BaseRetrofitResponseCallback<>(context, callback, dataNetworkCallback));
  }

  /**
   * Loads the saved notification filter with a token reread from preferences. Only the categories
   * list from the result body reaches the caller.
   */
  public static void getFilterSearchNotification(final Context context,
      final IDataNetworkCallback dataNetworkCallback) {
    Callback<BaseResponse<FilterSearchNotificationResultBody>> callback = new Callback<>() {
      @Override
      public void onResponse(Call<BaseResponse<FilterSearchNotificationResultBody>> call,
          Response<BaseResponse<FilterSearchNotificationResultBody>> response) {

        BaseResponse<FilterSearchNotificationResultBody> base = response.body();
        FilterSearchNotificationResultBody filterNotification = base.getResultBody();

        dataNetworkCallback.onSuccess(filterNotification.getCatagories());
      }

      @Override
      public void onFailure(Call<BaseResponse<FilterSearchNotificationResultBody>> call,
          Throwable t) {

      }
    };

    String token = (String) SharedPrefsHelper.get(context, "mobile_token_key_pref", "");

    ApiClient.getClient(context).create(ApiService.class)
        .getFilterSearchNotification(token).enqueue(
        new BaseRetrofitResponseCallback<>(context, callback, dataNetworkCallback));
  }

  /**
   * Saves the given filter and delivers the categories returned in the reply. The caller therefore
   * sees the server's stored version rather than echoing what it sent.
   */
  public static void saveFilterSearchNotification(final Context context,
      FilterSearchNotificationRequest filterSearchNotificationRequest,
      final IDataNetworkCallback dataNetworkCallback) {
    Callback<BaseResponse<FilterSearchNotificationResultBody>> callback = new Callback<>() {
      @Override
      public void onResponse(Call<BaseResponse<FilterSearchNotificationResultBody>> call,
          Response<BaseResponse<FilterSearchNotificationResultBody>> response) {

        BaseResponse<FilterSearchNotificationResultBody> base = response.body();
        FilterSearchNotificationResultBody filterNotification = base.getResultBody();

        dataNetworkCallback.onSuccess(filterNotification.getCatagories());
      }

      @Override
      public void onFailure(Call<BaseResponse<FilterSearchNotificationResultBody>> call,
          Throwable t) {

      }
    };

    String token = (String) SharedPrefsHelper.get(context, "mobile_token_key_pref", "");

    ApiClient.getClient(context).create(ApiService.class)
        .saveFilterSearchNotification(token, filterSearchNotificationRequest).enqueue(
        new BaseRetrofitResponseCallback<>(context, callback, dataNetworkCallback));
  }

  /**
   * Loads details of one camera from the insight client and delivers the CameraInsightModel body
   * directly. A null insight client makes the method return without calling back.
   */
  public static void getInForCamera(final Context context, long cameraId,
                                    IDataNetworkCallback dataNetworkCallback) {
    Callback<CameraInsightModel> callback = new Callback<>() {
      @Override
      public void onResponse(Call<CameraInsightModel> call,
                             Response<CameraInsightModel> response) {
        CameraInsightModel cameraInsightModel = response.body();

        dataNetworkCallback.onSuccess(cameraInsightModel);
      }

      @Override
      public void onFailure(Call<CameraInsightModel> call,
                            Throwable t) {

      }
    };
    final Retrofit retrofit = ApiClient.getClientInsight(context);
    if (retrofit == null) return;
    retrofit.create(ApiService.class).getInForCamera(cameraId).enqueue(
            new BaseRetrofitResponseCallback<>(context, callback, dataNetworkCallback));
  }

  /**
   * Opens a playback session for a camera at currentTime, authorised by inSightToken. Any response
   * maps to a Boolean: true only for HTTP 200, so a 204 or a 201 reply is reported as false just
   * like a 500.
   */
  public static void openConnectPlayback(final Context context, long cameraId, long currentTime
          ,String inSightToken, IDataNetworkCallback dataNetworkCallback) {

    Callback<Void> callback = new Callback<>() {
      @Override
      public void onResponse(Call<Void> call,
                             Response<Void> response) {

        int reponseCode = response.code();

        if (reponseCode == 200) {
          dataNetworkCallback.onSuccess(true);
        } else {
          dataNetworkCallback.onSuccess(false);
        }
      }

      @Override
      public void onFailure(Call<Void> call,
                            Throwable t) {

      }
    };

    final Retrofit retrofit = ApiClient.getClientInsight(context);
    if (retrofit == null) return;
    retrofit.create(ApiService.class).openConnectPlayback(cameraId, currentTime
                    , inSightToken).enqueue(
            new BaseRetrofitResponseCallback<>(context, callback,
                    dataNetworkCallback));
  }

  /**
   * Requests the camera's recorded files from the insight client and delivers the raw ArrayList
   * body. Request code 8 is forwarded to the wrapper, and a null insight client causes a silent
   * return.
   */
  public static void getFiles(final Context context, long cameraId, long currentTime
      , long currentPosition, IDataNetworkCallback dataNetworkCallback) {

    Callback<ArrayList<VideoFileMode>> callback = new Callback<>() {
      @Override
      public void onResponse(Call<ArrayList<VideoFileMode>> call,
                             Response<ArrayList<VideoFileMode>> response) {

        dataNetworkCallback.onSuccess(response.body());
      }

      @Override
      public void onFailure(Call<ArrayList<VideoFileMode>> call,
                            Throwable t) {

      }
    };

    final Retrofit retrofit = ApiClient.getClientInsight(context);
    if (retrofit==null) return;
    retrofit.create(ApiService.class).getFiles(cameraId).enqueue(
        new BaseRetrofitResponseCallback<>(context, 8, callback,
                dataNetworkCallback));
  }

  /**
   * Starts a live stream for the camera, reporting true only for HTTP 200. It returns null instead
   * of a Call when no insight client is available, so callers must null-check before cancelling.
   */
  public static Call<Void> liveStream(final Context context, long cameraId,String inSightToken,
                                      IDataNetworkCallback dataNetworkCallback) {
    Callback<Void> callback = new Callback<>() {
      @Override
      public void onResponse(Call<Void> call, Response<Void> response) {

        int reponseCode = response.code();

        if (reponseCode==200) {
          dataNetworkCallback.onSuccess(true);
        } else {
          dataNetworkCallback.onSuccess(false);
        }
      }

      @Override
      public void onFailure(Call<Void> call, Throwable t) {

      }
    };

    final Retrofit retrofit = ApiClient.getClientInsight(context);
    if (retrofit==null) return null;
    Call<Void> call = retrofit.create(ApiService.class).liveStream(cameraId,inSightToken);
    call.enqueue(
        new BaseRetrofitResponseCallback<>(context, callback,
                dataNetworkCallback));

    return call;
  }

  /**
   * Sends a keep-alive for one camera channel through the service's keepLive endpoint, with the
   * same 200-only true/false mapping. It returns null when there is no insight client and the
   * enqueued Call otherwise.
   */
  public static Call<Void> keepAlive(final Context context, long cameraId,int channel
      ,String inSightToken,IDataNetworkCallback dataNetworkCallback) {

    Callback<Void> callback = new Callback<>() {
      @Override
      public void onResponse(Call<Void> call, Response<Void> response) {

        int reponseCode = response.code();

        if (reponseCode==200) {
          dataNetworkCallback.onSuccess(true);
        } else {
          dataNetworkCallback.onSuccess(false);
        }
      }

      @Override
      public void onFailure(Call<Void> call, Throwable t) {

      }
    };

    final Retrofit retrofit = ApiClient.getClientInsight(context);
    if (retrofit==null) return null;
    ApiService apiService = retrofit.create(ApiService.class);
    Call<Void> call = apiService.keepLive(cameraId,channel,inSightToken);

    call.enqueue(
        new BaseRetrofitResponseCallback<>(context, callback,
                dataNetworkCallback));

    return call;
  }

  /**
   * Closes the live session for the camera. The reply maps to true only for HTTP 200, and request
   * code 8 goes to the wrapper. Nothing is returned, so this request cannot be cancelled by the
   * caller.
   */
  public static void closeLive(final Context context, long cameraId,String inSightToken
      ,IDataNetworkCallback dataNetworkCallback) {
    Callback<Void> callback = new Callback<>() {
      @Override
      public void onResponse(Call<Void> call, Response<Void> response) {

        int reponseCode = response.code();

        if (reponseCode==200) {
          dataNetworkCallback.onSuccess(true);
        } else {
          dataNetworkCallback.onSuccess(false);
        }
      }

      @Override
      public void onFailure(Call<Void> call, Throwable t) {

      }
    };

    final Retrofit retrofit = ApiClient.getClientInsight(context);
    if (retrofit==null) return;
    retrofit.create(ApiService.class).closeLive(cameraId,inSightToken).enqueue(
        new BaseRetrofitResponseCallback<>(context, 8, callback,
                dataNetworkCallback));
  }

  /**
   * Asks the main client for a live-view token for cameraId, using the session token reread from
   * preferences. The reply is reduced to a single string before it reaches the caller.
   */
  public static Call<BaseResponse<LiveTokenBody>> getTokenLive(final Context context, String cameraId,
                                      IDataNetworkCallback dataNetworkCallback) {
    String token = (String) SharedPrefsHelper.get(context, "mobile_token_key_pref", "");
    Callback<BaseResponse<LiveTokenBody>> callback = new Callback<>() {
      @Override
      public void onResponse(Call<BaseResponse<LiveTokenBody>> call,
                             Response<BaseResponse<LiveTokenBody>> response) {
        BaseResponse<LiveTokenBody> base = response.body();
        LiveTokenBody tokenBody = base.getResultBody();
        // Only the string from getInSightToken reaches the caller; the rest of LiveTokenBody is
        // dropped.
        String inSightToken = tokenBody.getInSightToken();
        dataNetworkCallback.onSuccess(inSightToken);
      }

      @Override
      public void onFailure(Call<BaseResponse<LiveTokenBody>> call, Throwable t) {

      }
    };

    final Retrofit retrofit = ApiClient.getClient(context);
    if (retrofit==null) return null;
    Call<BaseResponse<LiveTokenBody>> call = retrofit.create(ApiService.class)
            .getTokenLive(token,cameraId);
    call.enqueue(
            new BaseRetrofitResponseCallback<>(context, callback,
                    dataNetworkCallback));

    return call;
  }

  /**
   * Probes a server URL with the version-check endpoint. On a response, the caller gets Boolean
   * response.isSuccessful(), which is true for any 2xx code. When no client can be built, the
   * caller gets Integer 111111 instead, so onSuccess must check the value's type or content before
   * treating it as a flag.
   */
  public static void checkversion(final Context context, String urlServer, IDataNetworkCallback dataNetworkCallback) {
    Callback<Void> callback = new Callback<>() {
      @Override
      public void onResponse(Call<Void> call, Response<Void> response) {

        dataNetworkCallback.onSuccess(response.isSuccessful());
      }

      @Override
      public void onFailure(Call<Void> call, Throwable t) {

      }
    };

    // A separate client is built for urlServer, so the check works against a server other than the
    // one the main client is configured for.
    Retrofit retrofit = ApiClient.newInstanceTestApi(context, urlServer);
    if (retrofit != null) {
      retrofit.create(ApiService.class).checkversion().enqueue(
              new BaseRetrofitResponseCallback<>(context, callback,
                      dataNetworkCallback));
    } else {
      // no client could be built for this server url
      dataNetworkCallback.onSuccess(111111);
    }
  }

  /**
   * Fetches the camera list with the cached mToken and delivers the CameraListResponse from the
   * result body.
   */
  public void getListCamera(final Context context, final IDataNetworkCallback dataNetworkCallback) {

    Callback<BaseResponse<CameraListResponse>> callback = new Callback<>() {

      @Override
      public void onResponse(Call<BaseResponse<CameraListResponse>> call,
          Response<BaseResponse<CameraListResponse>> response) {

        BaseResponse<CameraListResponse> respones = response.body();
        CameraListResponse cameraListResponse = respones.getResultBody();
        dataNetworkCallback.onSuccess(cameraListResponse);
      }

      @Override
      public void onFailure(Call<BaseResponse<CameraListResponse>> call, Throwable t) {

      }
    };
    mApiInterface.getListCamera(mToken).enqueue(
        new BaseRetrofitResponseCallback<>(context, callback, dataNetworkCallback));
  }

  /**
   * Static alternative that calls getListCameras on the main client with no token argument and
   * delivers a SystemInfoResponse. It returns the enqueued Call.
   */
  public static Call<BaseResponse<SystemInfoResponse>> getListCameras(final Context context,
                                    final IDataNetworkCallback dataNetworkCallback) {

    Callback<BaseResponse<SystemInfoResponse>> callback = new Callback<>() {
      @Override
      public void onResponse(Call<BaseResponse<SystemInfoResponse>> call,
          Response<BaseResponse<SystemInfoResponse>> response) {

        BaseResponse<SystemInfoResponse> respone = response.body();
        SystemInfoResponse cameraListResponse = respone.getResultBody();
        dataNetworkCallback.onSuccess(cameraListResponse);
      }

      @Override
      public void onFailure(Call<BaseResponse<SystemInfoResponse>> call, Throwable t) {

      }
    };
    final Retrofit retrofit = ApiClient.getClient(context);
    Call<BaseResponse<SystemInfoResponse>> call = retrofit.create(ApiService.class).getListCameras();
    call.enqueue(new BaseRetrofitResponseCallback<>(context, callback, dataNetworkCallback));
    return call;
  }

  /**
   * Requests playback detection data through the trackingFace endpoint. Unlike its neighbours, it
   * passes only the request object, with no session token, and delivers the DetectedPlayBackBody.
   */
  public Call<BaseResponse<DetectedPlayBackBody>> getImagePlayback(final Context context,
      PlayBackDetectedRequest playBackDetectedRequest, final IDataNetworkCallback dataNetworkCallback) {
    Callback<BaseResponse<DetectedPlayBackBody>> callback = new Callback<>() {
      @Override
      public void onResponse(Call<BaseResponse<DetectedPlayBackBody>> call,
          Response<BaseResponse<DetectedPlayBackBody>> response) {

        BaseResponse<DetectedPlayBackBody> base = response.body();
        DetectedPlayBackBody detectedPlayBackBody = base.getResultBody();
        dataNetworkCallback.onSuccess(detectedPlayBackBody);
      }

      @Override
      public void onFailure(Call<BaseResponse<DetectedPlayBackBody>> call, Throwable t) {

      }
    };
    Call<BaseResponse<DetectedPlayBackBody>> call = mApiInterface.trackingFace(
        playBackDetectedRequest);

    call.enqueue(
        new BaseRetrofitResponseCallback<>(context, callback, dataNetworkCallback));
    return call;
  }


  /**
   * Fetches the face matching list for the given filter with the cached mToken. On failure it only
   * logs the throwable's message, so the caller's callback is not told through this local handler.
   */
  public Call<BaseResponse<GetMatchinglistResponse>> getMatchinglist(
          final Context context, FaceWatchinglistRequest faceWatchinglistRequest,
          final IDataNetworkCallback dataNetworkCallback) {
    Callback<BaseResponse<GetMatchinglistResponse>> callback = new Callback<>() {
      @Override
      public void onResponse(Call<BaseResponse<GetMatchinglistResponse>> call,
                             Response<BaseResponse<GetMatchinglistResponse>> response) {

        BaseResponse<GetMatchinglistResponse> base = response.body();
        dataNetworkCallback.onSuccess(base.getResultBody());
      }

      @Override
      public void onFailure(Call<BaseResponse<GetMatchinglistResponse>> call, Throwable t) {
        LogUtils.d("Error: "+t.getMessage());
      }
    };

    Call<BaseResponse<GetMatchinglistResponse>> call = mApiInterface.getMatchinglist(
            mToken,
            faceWatchinglistRequest);

    call.enqueue(
            new BaseRetrofitResponseCallback<>(context, callback, dataNetworkCallback));
    return call;
  }

  /**
   * Creates a new face-watchlist registration and delivers the RegistrationResponse from the
   * result body. It returns the enqueued Call.
   */
  public Call<BaseResponse<RegistrationResponse>> addRegistration(
          final Context context, FaceWatchListRequest faceWatchListRequest,
          final IDataNetworkCallback dataNetworkCallback) {
    Callback<BaseResponse<RegistrationResponse>> callback = new Callback<>() {
      @Override
      public void onResponse(Call<BaseResponse<RegistrationResponse>> call,
                             Response<BaseResponse<RegistrationResponse>> response) {
        BaseResponse<RegistrationResponse> base = response.body();
        dataNetworkCallback.onSuccess(base.getResultBody());
      }

      @Override
      public void onFailure(Call<BaseResponse<RegistrationResponse>> call, Throwable t) {
      }
    };

    Call<BaseResponse<RegistrationResponse>> call = mApiInterface.addRegistration(
            mToken,
            faceWatchListRequest);

    call.enqueue(
            new BaseRetrofitResponseCallback<>(context, callback, dataNetworkCallback));
    return call;
  }

  /**
   * Updates an existing watchlist entry. The matching-list id used as the service's first argument
   * is taken from the request's section face, so getSectionFace() must be non-null before this
   * call. The same request object is also sent as the body.
   */
  public Call<BaseResponse<RegistrationResponse>> saveFaceWatchlist(
          final Context context, FaceWatchListRequest faceWatchListRequest,
          final IDataNetworkCallback dataNetworkCallback) {
    Callback<BaseResponse<RegistrationResponse>> callback = new Callback<>() {
      @Override
      public void onResponse(Call<BaseResponse<RegistrationResponse>> call,
                             Response<BaseResponse<RegistrationResponse>> response) {
        BaseResponse<RegistrationResponse> base = response.body();
        dataNetworkCallback.onSuccess(base.getResultBody());
      }

      @Override
      public void onFailure(Call<BaseResponse<RegistrationResponse>> call, Throwable t) {
      }
    };

    Call<BaseResponse<RegistrationResponse>> call = mApiInterface.saveFaceWatchlist(
            faceWatchListRequest.getSectionFace().getMatchingListId(),
            mToken,
            faceWatchListRequest);

    call.enqueue(
            new BaseRetrofitResponseCallback<>(context, callback, dataNetworkCallback));
    return call;
  }

  /**
   * Loads the category list with the cached mToken and delivers the CategoriesResponse. The
   * wrapper's type argument is written out in full here, and the flow is the same as in the
   * diamond-style calls.
   */
  public Call<BaseResponse<CategoriesResponse>> getCategorys(final Context context,
      final IDataNetworkCallback dataNetworkCallback) {
    Callback<BaseResponse<CategoriesResponse>> callback = new Callback<BaseResponse<CategoriesResponse>>() {
      @Override
      public void onResponse(Call<BaseResponse<CategoriesResponse>> call,
          Response<BaseResponse<CategoriesResponse>> response) {
        BaseResponse<CategoriesResponse> base = response.body();
        dataNetworkCallback.onSuccess(base.getResultBody());
      }

      @Override
      public void onFailure(Call<BaseResponse<CategoriesResponse>> call, Throwable t) {
      }
    };

    Call<BaseResponse<CategoriesResponse>> call = mApiInterface.getListCategory(
        mToken);

    call.enqueue(
        new BaseRetrofitResponseCallback<BaseResponse<CategoriesResponse>>(context,
            callback, dataNetworkCallback));
    return call;
  }

  /**
   * Loads the permission list for userId from the insight client and delivers the raw List body.
   * Request code 8 is forwarded, and null is returned when no insight client can be built.
   */
  public static Call<List<PermissionResponse>> getUserPermission(Context context, long userId,
                                               IDataNetworkCallback dataNetworkCallback){
    Callback<List<PermissionResponse>> callback = new Callback<>() {
      @Override
      public void onResponse(Call<List<PermissionResponse>> call,
                             Response<List<PermissionResponse>> response) {
        dataNetworkCallback.onSuccess(response.body());
      }

      @Override
      public void onFailure(Call<List<PermissionResponse>> call, Throwable t) {
      }
    };

    final Retrofit retrofit = ApiClient.getClientInsight(context);
    if (retrofit == null) return null;
    Call<List<PermissionResponse>> call = retrofit.create(ApiService.class).getUserPermission(userId);
    call.enqueue(new BaseRetrofitResponseCallback<>(context, 8,
            callback, dataNetworkCallback));
    return call;
  }

  /**
   * Closes the camera's file write on the insight client. Raw Callback types are used, so the
   * caller receives the entire Retrofit Response object rather than a parsed body, and must
   * inspect it itself.
   */
  public static void closeWriteFile(Context context, Long cameraId, String inSightToken,
                                    IDataNetworkCallback dataNetworkCallback) {
    Callback callback = new Callback() {
      @Override
      public void onResponse(Call call, Response response) {
        // The response's toString is logged before it is handed on, and a failure is logged with
        // its message only.
        LogUtils.d("Close success: " + response.toString());
        dataNetworkCallback.onSuccess(response);
      }

      @Override
      public void onFailure(Call call, Throwable t) {
        LogUtils.d("Error : " + t.getMessage());
      }
    };
    final Retrofit retrofit = ApiClient.getClientInsight(context);
    if (retrofit == null) return;
    retrofit.create(ApiService.class).closeWriteFile(cameraId, inSightToken).enqueue(new
            BaseRetrofitResponseCallback<>(context, 8,
            callback, dataNetworkCallback));
  }
}
