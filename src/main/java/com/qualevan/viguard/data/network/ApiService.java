/*
 * Declares the HTTP endpoints as a Retrofit interface; each method becomes a request resolved
 * against the base URL of whichever Retrofit instance creates the service. Most calls pass the
 * session as a "token" query parameter, and bodies are either sent as form fields (@FormUrlEncoded
 * with @Field) or serialised to JSON by the Gson converter (@Body). Responses wrapped in
 * BaseResponse get their status flag checked by BaseRetrofitResponseCallback before reaching the
 * caller, while bare types such as MapModel or List are passed straight through. All but one
 * method return a Call; trackingFaceVer2 returns an Observable through the RxJava3 adapter
 * registered in ApiClient.
 */
package com.qualevan.viguard.data.network;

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

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

public interface ApiService {

    /**
     * Mixes query and form parameters: name and expiresInSeconds go in the URL, while password,
     * fcmtoken, devicetype and deviceid go in the form-encoded body.
     */
    @FormUrlEncoded
    @POST("authenticate")
    Call<BaseResponse<AuthenticationRespone>> accountAuthentication(
            @Query("name") String name,
            @Query("expiresInSeconds") long expiresInSeconds, @Field("password") String password, @Field("fcmtoken") String fcmtoken, @Field("devicetype") int devicetype, @Field("deviceid") String deviceid);

    /**
     * Call<Void> discards the body, so only the HTTP status of the response matters to the caller.
     */
    @GET("version")
    Call<Void> checkversion();

    /**
     * Token-authenticated GET whose camera list arrives inside a BaseResponse wrapper.
     */
    @GET("cameras/info")
    Call<BaseResponse<CameraListResponse>> getListCamera(@Query("token") String token);

    /**
     * Requests servers/system/info and parses a SystemInfoResponse. No token is sent.
     */
    @GET("servers/system/info")
    Call<BaseResponse<SystemInfoResponse>> getListCameras();

    /**
     * The paging request object is serialised to the JSON body, and the token travels separately
     * in the query.
     */
    @POST("thumbnails/paging")
    Call<BaseResponse<ThumbnailResultBody>> getNextThumbnail(@Query("token") String token,@Body ThumnailPagingRequest thumbnailRequest);

    /**
     * Same result type as getNextThumbnail, but it posts search criteria to the base thumbnails
     * path.
     */
    @POST("thumbnails")
    Call<BaseResponse<ThumbnailResultBody>> searchThumnails(@Query("token") String token, @Body SearchThumbnailRequest searchThumbnailRequest);

    /**
     * Posts to the same authenticate path as accountAuthentication, but with a token and a single
     * insightApiService form field, and parses the reply as LiveTokenBody.
     */
    @FormUrlEncoded
    @POST("authenticate")
    Call<BaseResponse<LiveTokenBody>> getTokenLive(@Query("token") String token, @Field("insightApiService") String insightApiService);

    @GET("video/{idCam}/{typePlayback}")
    @Streaming
    Call<ResponseBody> getImagePlayback(@Path("idCam") long idCam, @Path("typePlayback") String type, @Query("numFrames") int numFrame, @Query("token") String token);

    /**
     * All arguments go in the path and query, with no body. For example, idCam 3 and unixTime
     * 1700000000 produce POST video/3/seek?unixTime=1700000000&token=….
     */
    @POST("video/{idCam}/seek")
    Call<Void> openConnectPlayback(@Path("idCam") long idCam, @Query("unixTime") long unixTime, @Query("token") String token);

    /**
     * One page of alarms per call, chosen by pageNumber and ordered according to sorttype.
     */
    @GET("alarms")
    Call<BaseResponse<NotificationResultBody>> getNotificationList(@Query("token") String token, @Query("sorttype") int sorttype, @Query("pageNumber") int pageNumber);

    /**
     * Raw BaseResponse with no type argument; only its status body is used by the callback
     * wrapper.
     */
    @PATCH("notifications")
    Call<BaseResponse> updateNotification(@Query("token") String token, @Body NotificationUpdateRequest notificationUpdateRequest);

    /**
     * The form field names are capitalised (FCMToken, DeviceType, DeviceID), unlike the lowercase
     * fields in accountAuthentication.
     */
    @FormUrlEncoded
    @POST("userdevices")
    Call<BaseResponse> sendTokenFireBase(@Query("token") String token, @Field("FCMToken") String FCMToken, @Field("DeviceType") int deviceType, @Field("DeviceID") String deviceID);

    /**
     * Sends no token, and the reply is a bare list, so the callback wrapper skips the status
     * check.
     */
    @GET("security/permissions/users/{userId}")
    Call<List<PermissionResponse>> getUserPermission(@Path("userId") long userId);

    /**
     * GET and the PATCH below share the users/alerttype path and response type: one reads the
     * saved filter, the other replaces it with the JSON body.
     */
    @GET("users/alerttype")
    Call<BaseResponse<FilterSearchNotificationResultBody>> getFilterSearchNotification(@Query("token") String token);

    @PATCH("users/alerttype")
    Call<BaseResponse<FilterSearchNotificationResultBody>> saveFilterSearchNotification(@Query("token") String token, @Body FilterSearchNotificationRequest filterSearchNotificationRequest);

    /**
     * Reads the user configuration. updateConfigNotification below writes only the IsReceiveNotify
     * flag, as a form field.
     */
    @GET("users")
    Call<BaseResponse<ConfigNotificationModel>> getConfigNotification(@Query("token") String token);

    @FormUrlEncoded
    @PATCH("users")
    Call<BaseResponse<ConfigNotificationModel>> updateConfigNotification(@Query("token") String token, @Field("IsReceiveNotify") boolean isReceiveNotify);

    /**
     * Returns bare map models with no token and no BaseResponse wrapper.
     */
    @GET("maps")
    Call<ArrayList<MapModel>> getMapList();

    /**
     * The map id is a String path segment.
     */
    @GET("maps/{idMap}")
    Call<MapModel> getMap(@Path("idMap") String idMap);


    /**
     * The alarm id is an int path segment, so an id that does not fit in an int cannot be
     * requested through this method.
     */
    @GET("alarms/{idNotification}")
    Call<BaseResponse<NotificationModel>> getDetailNotification(@Path("idNotification") int idNotification, @Query("token") String token);

    /* ==============================================*/
    /* API INSIGHT SERVER*/

    @GET("cameras/{idCam}")
    Call<CameraInsightModel> getInForCamera(@Path("idCam") long idCam);

    @GET("cameras/{idCam}/files")
    @Streaming
    Call<ArrayList<VideoFileMode>> getFiles(@Path("idCam") long idCam);

    /**
     * open stream camera live
     */
    @GET("mp4/{idCam}/live")
    Call<Void> liveStream(@Path("idCam") long idCam, @Query("token") String token);


    /**
     * keep live
     */
    @POST("mp4/{idCam}/clientalive/{interval}")
    Call<Void> keepLive(@Path("idCam") long idCam, @Path("interval") int interval, @Query("token") String token);

    /**
     * close live
     */
    @POST("mp4/{idCam}/closelive")
    Call<Void> closeLive(@Path("idCam") long idCam, @Query("token") String token);
    /*
     * Face Watchlist
     * */

    /**
     * Get list Face Watchlist
     */
    @POST("matchinglist/list")
    Call<BaseResponse<GetMatchinglistResponse>> getMatchinglist(@Query("token") String token, @Body FaceWatchinglistRequest faceWatchinglist);

    /**
     * Get category
     */
    @GET("matchinglist/facewatchlist/category")
    Call<BaseResponse<CategoriesResponse>> getListCategory(@Query("token") String token);


    /**
     * Save face watchlist
     */
    @PATCH("matchinglist/{matchinglistid}")
    Call<BaseResponse<RegistrationResponse>> saveFaceWatchlist(@Path("matchinglistid") String matchinglistid, @Query("token") String token, @Body FaceWatchListRequest faceWatchListRequest);

    /**
     * Add Face Watchlist
     */
    @POST("matchinglist")
    Call<BaseResponse<RegistrationResponse>> addRegistration(@Query("token") String token, @Body FaceWatchListRequest faceWatchListRequest);

    /**
     * Sends no token. The body carries all request data, and the call returns a Call.
     */
    @POST("matchinglist/trackingface")
    Call<BaseResponse<DetectedPlayBackBody>> trackingFace(@Body PlayBackDetectedRequest playBacDetectedRequest);

    /**
     * Same endpoint and body as trackingFace, but adapted to an Observable by
     * RxJava3CallAdapterFactory, so the request runs when the Observable is subscribed.
     */
    @POST("matchinglist/trackingface")
    Observable<BaseResponse<DetectedPlayBackBody>> trackingFaceVer2(@Body PlayBackDetectedRequest playBacDetectedRequest);


    /*
     * END Face Watchlist
     * */

    // close write file
    @POST("cameras/{camera_id}/files/close")
    Call<ResponseBody> closeWriteFile(@Path("camera_id") Long cameraId, @Query("token") String token);

}
