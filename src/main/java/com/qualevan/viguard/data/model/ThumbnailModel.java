/*
 * Holds one thumbnail record as Gson maps it from PascalCase keys: the Thumbnail string and its
 * key, the shot time, server, camera and map identifiers and names, and position and size strings
 * for the whole figure, the upper body and the face. It extends ItemListModel and overrides the
 * camera, server, date and map accessors, so code working on the base type reads these
 * per-thumbnail values. The date strings come from the inherited formatting helpers, fed with the
 * stored shot time. thumbnailType records the kind of thumbnail, and isThumbnailFace tests it
 * against the face constant.
 */
package com.qualevan.viguard.data.model;

import android.app.Activity;

import com.google.gson.annotations.SerializedName;
import com.qualevan.viguard.utils.DateTimeUtils;

public class ThumbnailModel extends ItemListModel {

    @SerializedName("ThumbnailType")
    private int thumbnailType;

    @SerializedName("ThumbnailKey")
    private String thumbnailKey;

    /**
     * The shot time as a long taken straight from JSON; getDateString formats this value, and no
     * unit conversion happens here.
     */
    @SerializedName("ShotDateTime")
    private long date;

    /**
     * The camera id arrives twice: ipCameraId as a string from IPCameraID and cameraId as a long
     * from CameraID; the overridden getCameraId returns the long one.
     */
    @SerializedName("IPCameraID")
    private String ipCameraId;

    @SerializedName("IPServerID")
    private long ipServerId;

    @SerializedName("Thumbnail")
    private String thumnail;

    @SerializedName("ServerName")
    private String serverName;

    @SerializedName("CameraName")
    private String cameraName;

    /**
     * Position and size values are kept as strings, so a caller that draws a box must parse them
     * and handle null when a key is absent from the JSON.
     */
    @SerializedName("CoordinateX")
    private String coordinateX;

    @SerializedName("CoordinateY")
    private String coordinateY;

    @SerializedName("UpperbodyCoordinateX")
    private String upperbodyCoordinateX;

    @SerializedName("UpperbodyCoordinateY")
    private String upperbodyCoordinateY;

    @SerializedName("UpperbodyWidth")
    private String upperbodyWidth;

    @SerializedName("UpperbodyHeight")
    private String upperbodyHeight;

    @SerializedName("FaceCoordinateX")
    private String faceCoordinateX;

    @SerializedName("FaceCoordinateY")
    private String faceCoordinateY;

    @SerializedName("FaceWidth")
    private String faceWidth;

    @SerializedName("FaceHeight")
    private String faceHeight;

    @SerializedName("CameraID")
    private long cameraId;

    @SerializedName("MapID")
    private long mapId;

    /**
     * Known thumbnailType codes; a value outside 1 to 3, or 0 when the key is missing, matches
     * none of them.
     */
    public static final int THUMBNAIL_TYPE_FACE = 1;
    public static final int THUMBNAIL_TYPE_PEOPLE = 2;
    public static final int THUMBNAIL_TYPE_VEHICLE = 3;

    @Override
    public String getCameraName() {
        return cameraName;
    }

    @Override
    public void setCameraName(String cameraName) {
        this.cameraName = cameraName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getServerName() {
        return serverName;
    }

    public String getIpCameraId() {
        return ipCameraId;
    }

    public void setIpCameraId(String ipCameraId) {
        this.ipCameraId = ipCameraId;
    }

    @Override
    public long getIpServerId() {
        return ipServerId;
    }

    @Override
    public void setIpServerId(long ipServerId) {
        this.ipServerId = ipServerId;
    }

    @Override
    public long getCameraId() {
        return cameraId;
    }

    @Override
    public void setCameraId(long cameraId) {
        this.cameraId = cameraId;
    }

    @Override
    public long getDate() {
        return date;
    }

    @Override
    public void setDate(long date) {
        this.date = date;
    }

    public String getThumnail() {
        return thumnail;
    }

    public void setThumnail(String thumnail) {
        this.thumnail = thumnail;
    }

    /**
     * Passes the stored shot time to the inherited single-argument formatter.
     */
    @Override
    public String getDateString() {
        return getDateString(date);
    }

    /**
     * Gets a format string from the given activity through DateTimeUtils and formats the stored
     * shot time with it using the inherited two-argument helper.
     */
    @Override
    public String getDateString(Activity activity) {
        return getDateString(date, DateTimeUtils.getSystemDateTimeFormatWithSS(activity));
    }

    @Override
    public long getMapId() {
        return mapId;
    }

    @Override
    public void setMapId(long mapId) {
        this.mapId = mapId;
    }

    public String getUpperbodyCoordinateX() {
        return upperbodyCoordinateX;
    }

    public String getUpperbodyCoordinateY() {
        return upperbodyCoordinateY;
    }

    public String getUpperbodyWidth() {
        return upperbodyWidth;
    }

    public String getUpperbodyHeight() {
        return upperbodyHeight;
    }

    public String getFaceCoordinateX() {
        return faceCoordinateX;
    }

    public String getFaceCoordinateY() {
        return faceCoordinateY;
    }

    public String getFaceWidth() {
        return faceWidth;
    }

    public String getFaceHeight() {
        return faceHeight;
    }

    public String getCoordinateX() {
        return coordinateX;
    }

    public String getCoordinateY() {
        return coordinateY;
    }

    public int getThumbnailType() {
        return thumbnailType;
    }

    /**
     * True only for code 1; people and vehicle thumbnails, and unknown codes, give false.
     */
    public boolean isThumbnailFace() {
        return thumbnailType == THUMBNAIL_TYPE_FACE;
    }
}
