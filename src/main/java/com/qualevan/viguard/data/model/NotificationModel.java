/*
 * Represents one alarm notification, filled either by Gson from server JSON through the
 * SerializedName keys or from a push-message key/value map through newNotificationModel. The
 * factory parses the numeric keys and copies the rest as strings. It also picks a single preview
 * image URL, built from the stored base URL and the alarm id. Display helpers look up a label and
 * a color for the inherited category in a shared filter list, and format eventTime through
 * inherited date helpers. ParseImageTask downloads a bitmap off the main thread and stores it in
 * one static field shared by every instance.
 */
package com.qualevan.viguard.data.model;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.qualevan.viguard.R;
import com.qualevan.viguard.data.SharedPrefsHelper;
import com.qualevan.viguard.utils.CommonUtils;
import com.qualevan.viguard.utils.DateTimeUtils;
import com.qualevan.viguard.utils.LogUtils;

import java.io.IOException;
import java.net.URL;
import java.util.Map;

public class NotificationModel extends ItemListModel {
    @SerializedName("AlarmID")
    private int alarmID;
    @SerializedName("EventTime")
    private long eventTime;
    @SerializedName("CameraID")
    private long cameraId;
    @SerializedName("AlertName")
    private String alertName;
    @SerializedName("Image1Name")
    private String imageDetectName;
    @SerializedName("Image1URL")
    private String imageDetectUrl;
    @SerializedName("Image2Name")
    private String imageRegisterName;
    @SerializedName("Image2URL")
    private String imageRegisterUrl;
    /**
     * Thumbnail reference for the registered image; newNotificationModel copies the raw
     * Image2Thumbnail value here.
     */
    @SerializedName("Image2Thumbnail")
    private String imageRegisterThumbnail;
    @SerializedName("Area")
    private String area;
    @SerializedName("Seen")
    private boolean isSeen;
    @SerializedName("NotificationID")
    private int notificationId;
    @SerializedName("MapID")
    private long mapId;
    @SerializedName("CameraName")
    private String cameraName;
    @SerializedName("ServerName")
    private String serverName;
    @SerializedName("IPServerID")
    private long ipServerId;
    @SerializedName("PeopleFeature")
    private String peopleFeature;
    @SerializedName("UserName")
    private String userName;
    /**
     * title, message and icon have no SerializedName, and nothing in this class assigns them
     * except their setters.
     */
    private String title;
    private String message;
    private String icon;
    /**
     * Static, so one bitmap is shared by all NotificationModel instances; each ParseImageTask that
     * finishes overwrites it, so it holds the result of the last task to complete, which may be
     * null.
     */
    private static Bitmap imageBase64;

    @Override
    public long getIpServerId() {
        return ipServerId;
    }

    @Override
    public void setIpServerId(long ipServerId) {
        this.ipServerId = ipServerId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    @Override
    public String getCameraName() {
        return cameraName;
    }

    @Override
    public void setCameraName(String cameraName) {
        this.cameraName = cameraName;
    }

    public int getAlarmID() {
        return alarmID;
    }

    public void setAlarmID(int alarmID) {
        this.alarmID = alarmID;
    }

    public long getEventTime() {
        return eventTime;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    @Override
    public long getCameraId() {
        return cameraId;
    }

    @Override
    public void setCameraId(long cameraId) {
        this.cameraId = cameraId;
    }

    public String getAlertName() {
        return alertName;
    }

    public void setAlertName(String alertName) {
        this.alertName = alertName;
    }

    public String getImageDetectName() {
        return imageDetectName;
    }

    public void setImageDetectName(String imageDetectName) {
        this.imageDetectName = imageDetectName;
    }

    public String getImageDetectUrl() {
        return imageDetectUrl;
    }

    public void setImageDetectUrl(String imageDetectUrl) {
        this.imageDetectUrl = imageDetectUrl;
    }

    public String getImageRegisterName() {
        return imageRegisterName;
    }

    public void setImageRegisterName(String imageRegisterName) {
        this.imageRegisterName = imageRegisterName;
    }

    public String getImageRegisterUrl() {
        return imageRegisterUrl;
    }

    public void setImageRegisterUrl(String imageRegisterUrl) {
        this.imageRegisterUrl = imageRegisterUrl;
    }

    public String getImageRegisterThumbnail() {
        return imageRegisterThumbnail;
    }

    public void setImageRegisterThumbnail(String imageRegisterThumbnail) {
        this.imageRegisterThumbnail = imageRegisterThumbnail;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public boolean isSeen() {
        return isSeen;
    }

    public void setSeen(boolean seen) {
        isSeen = seen;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    @Override
    public long getMapId() {
        return mapId;
    }

    @Override
    public void setMapId(long mapId) {
        this.mapId = mapId;
    }

    public String getPeopleFeature() {
        return peopleFeature;
    }

    public void setPeopleFeature(String peopleFeature) {
        this.peopleFeature = peopleFeature;
    }

    /**
     * URL of the single preview image chosen by newNotificationModel; it stays null there when
     * neither thumbnail key has a value.
     */
    private String imageFromNotification;

    /**
     * Formats eventTime through the inherited single-argument getDateString.
     */
    @Override
    public String getDateString() {
        return getDateString(eventTime);
    }

    /**
     * Formats eventTime with the system date-time format, including seconds, taken from the
     * activity.
     */
    @Override
    public String getDateString(Activity activity) {
        return getDateString(eventTime, DateTimeUtils.getSystemDateTimeFormatWithSS(activity));
    }

    /**
     * Searches the shared filter list in order for an entry whose id equals the inherited category
     * and returns the first match's name. Returns an empty string when nothing matches or the list
     * is empty.
     */
    public String getNameNotification(){
        for (FilterSearchModel item: CommonUtils.FILTER_SAEACH_ARRAY_LIST){
            if (category==item.getId()) return item.getName();
        }
        return "";
    }

    /**
     * Runs the same search as getNameNotification but returns the matching entry's color. Falls
     * back to the R.color.colorRed resource id when nothing matches, so callers get a color even
     * for an unknown category.
     */
    public int getColorNotification(){
        for (FilterSearchModel item: CommonUtils.FILTER_SAEACH_ARRAY_LIST){
            if (category==item.getId()) return item.getColor();
        }
        return R.color.colorRed;
    }

    public void setImageFromNotification(String imageFromNotification) {
        this.imageFromNotification = imageFromNotification;
    }

    public String getImageFromNotification() {
        return imageFromNotification;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getIcon() {
        return icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Builds a model from a push data map. AlarmId, EventTime, CameraID and AlertType are parsed
     * without a guard, so a missing or non-numeric value throws NumberFormatException and no model
     * is returned. The alarm id is read from the key "AlarmId", which differs from the "AlarmID"
     * JSON name that Gson uses.
     */
    public static NotificationModel newNotificationModel(Map<String, String> data, Context context) {
        NotificationModel noti = new NotificationModel();
        noti.setAlarmID(Integer.valueOf(data.get("AlarmId")));
        noti.setEventTime(Long.valueOf(data.get("EventTime")));
        noti.setCameraId(Long.valueOf(data.get("CameraID")));
        noti.setAlertName(data.get("AlertName"));
        noti.setImageDetectUrl(data.get("Image1URL"));
        noti.setImageDetectName(data.get("Image1Name"));
        noti.setImageRegisterUrl(data.get("Image2URL"));
        noti.setImageRegisterName(data.get("Image2Name"));
        noti.setArea(data.get("Area"));
        // AlertType fills the inherited category, which getNameNotification and
        // getColorNotification look up.
        noti.setCategory(Integer.valueOf(data.get("AlertType")));
        noti.setUserName(data.get("UserName"));
        // Image1Thumbnail is only tested for presence to choose the preview URL; its value is not
        // stored.
        String imagePath1 = data.get("Image1Thumbnail");
        String imageRegisterUrl = data.get("Image2Thumbnail");
        LogUtils.d("Image1: : "+imagePath1+"\n"+"Image2: "+imageRegisterUrl);
        // The base URL comes from shared preferences, with a built-in default when none is saved.
        // The preview URL is that base plus an alarms path and the alarm id. Example: with AlarmId
        // 42 and only Image1Thumbnail set, the URL is the base followed by
        // alarms/image1?alarmId=42.
        String baseUrl = (String) SharedPrefsHelper.get(context, "base_url_key_pref", "http://demo-server.example:8000/api/v1/");
        // When both thumbnails are present, the second image wins
        if(!TextUtils.isEmpty(imagePath1)) {
            noti.setImageFromNotification(baseUrl + "alarms/image1?alarmId=" + data.get("AlarmId"));
            LogUtils.d("URLCONFIG: "+noti.getImageFromNotification());
        }
        if(!TextUtils.isEmpty(imageRegisterUrl)) {
            noti.setImageFromNotification(baseUrl + "alarms/image2?alarmId=" + data.get("AlarmId"));
            LogUtils.d("URLCONFIG: "+noti.getImageFromNotification());
        }
        // Unlike Image1Thumbnail, the raw Image2Thumbnail value is also kept on the model.
        noti.setImageRegisterThumbnail(data.get("Image2Thumbnail"));
        noti.setCameraName(data.get("CameraName"));
        noti.setServerName(data.get("ServerName"));
        noti.setPeopleFeature(data.get("PeopleFeature"));
        // TextUtils.isEmpty covers both a missing key (null) and an empty string, so either case
        // yields map id 0.
        noti.setMapId(Long.valueOf(TextUtils.isEmpty(data.get("MapID"))?"0":data.get("MapID")));
        // The IP server id uses the same null-or-empty fallback to 0.
        noti.setIpServerId(Long.valueOf(!TextUtils.isEmpty(data.get("IPServerID"))?data.get("IPServerID"):"0"));
        return noti;
    }

    /**
     * Downloads an image from the first execute argument and publishes the decoded bitmap to the
     * static imageBase64 field; any further arguments are ignored.
     */
    public static class ParseImageTask extends AsyncTask<String, Void, Bitmap> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Runs on a background thread. A malformed URL or a network failure is an IOException,
         * which is logged and turned into a null result; BitmapFactory also returns null when the
         * stream cannot be decoded.
         */
        @Override
        protected Bitmap doInBackground(String... params) {
            String url1 = params[0];
            Bitmap headerBitmap = null;
            try {
                URL imageURL = new URL(url1);
                headerBitmap = BitmapFactory.decodeStream(imageURL.openStream());
            } catch (IOException e) {
                e.printStackTrace();
            }
            return headerBitmap;
        }

        /**
         * Runs on the main thread after doInBackground, so the static field is written from the UI
         * thread. A null result replaces any earlier bitmap.
         */
        @Override
        protected void onPostExecute(Bitmap b) {
            super.onPostExecute(b);
           imageBase64 = b;
        }
    }

    /**
     * Flag with no SerializedName; nothing in this class changes it except setNeedUpdateSeen.
     */
    private boolean isNeedUpdateSeen;

    public boolean isNeedUpdateSeen() {
        return isNeedUpdateSeen;
    }

    public void setNeedUpdateSeen(boolean needUpdateSeen) {
        isNeedUpdateSeen = needUpdateSeen;
    }

    /**
     * Reports eventTime as the item date required by ItemListModel.
     */
    @Override
    public long getDate() {
        return eventTime;
    }

    /**
     * Ends with category and imageDetectThumbnail, which are inherited from ItemListModel; title,
     * message, icon and userName are not printed.
     */
    @Override
    public String toString() {
        return "NotificationModel{" +
                "alarmID=" + alarmID +
                ", eventTime=" + eventTime +
                ", cameraId=" + cameraId +
                ", alertName='" + alertName + '\'' +
                ", imageDetectName='" + imageDetectName + '\'' +
                ", imageDetectUrl='" + imageDetectUrl + '\'' +
                ", imageRegisterName='" + imageRegisterName + '\'' +
                ", imageRegisterUrl='" + imageRegisterUrl + '\'' +
                ", imageRegisterThumbnail='" + imageRegisterThumbnail + '\'' +
                ", area='" + area + '\'' +
                ", isSeen=" + isSeen +
                ", notificationId=" + notificationId +
                ", mapId=" + mapId +
                ", cameraName='" + cameraName + '\'' +
                ", serverName='" + serverName + '\'' +
                ", ipServerId=" + ipServerId +
                ", peopleFeature='" + peopleFeature + '\'' +
                ", imageFromNotification='" + imageFromNotification + '\'' +
                ", isNeedUpdateSeen=" + isNeedUpdateSeen +
                ",\n" + "ItemListModel{" +
                ", category=" + category +
                ", imageDetectThumbnail='" + imageDetectThumbnail + '\'' +
                "}";
    }
}
