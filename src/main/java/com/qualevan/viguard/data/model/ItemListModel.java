/*
 * Serializable model for one listing row: camera name and ID, server ID, a timestamp and a map ID
 * set through the constructor or setters, while the thumbnail and alert type come from JSON keys.
 * The getDateString overloads turn either the stored timestamp or a passed one into text through
 * CommonUtils.
 */
package com.qualevan.viguard.data.model;

import android.app.Activity;

import com.google.gson.annotations.SerializedName;
import com.qualevan.viguard.utils.CommonUtils;
import com.qualevan.viguard.utils.DateTimeUtils;

import java.io.Serializable;

/**
 * Model represent a listing item
 */
public class ItemListModel implements Serializable {
    private String cameraName;
    private long cameraId;
    private long ipServerId;
    /**
     * Zero means no date: the getDateString overloads without a time argument return null for it
     * instead of formatting.
     */
    private long date;

    private long mapId;

    /**
     * Protected fields mapped to Image1Thumbnail and AlertType; the other fields have no
     * SerializedName and would be read by Gson under their own names.
     */
    @SerializedName("Image1Thumbnail")
    protected String imageDetectThumbnail;

    @SerializedName("AlertType")
    protected int category;

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getImageDetectThumbnail() {
        return imageDetectThumbnail;
    }

    public void setImageDetectThumbnail(String imageDetectThumbnail) {
        this.imageDetectThumbnail = imageDetectThumbnail;
    }

    public ItemListModel(String cameraName, long cameraId, long ipServerId, long date, long mapId) {
        this.cameraName = cameraName;
        this.cameraId = cameraId;
        this.ipServerId = ipServerId;
        this.date = date;
        this.mapId = mapId;
    }

    public ItemListModel() {
    }

    public long getMapId() {
        return 0;
    }


    public String getCameraName() {
        return cameraName;
    }

    public long getCameraId() {
        return cameraId;
    }

    public long getIpServerId() {
        return ipServerId;
    }

    public String getDateString() {
        if (date == 0) return null;
        return CommonUtils.convertMilisecondToDateString(date);
    }

    /**
     * Same zero check as above, but formats with the pattern that
     * DateTimeUtils.getSystemDateTimeFormatWithSS builds from the activity.
     */
    public String getDateString(Activity activity) {
        if (date == 0) return null;
        return CommonUtils.convertMilisecondToDateString(date, DateTimeUtils.getSystemDateTimeFormatWithSS(activity));
    }

    /**
     * Formats the passed time and ignores the stored date; there is no zero check, so 0 is handed
     * to the converter rather than giving null.
     */
    public String getDateString(long dateMS) {
        return CommonUtils.convertMilisecondToDateString(dateMS);
    }

    public String getDateString(long dateMS, String dateFormat) {
        return CommonUtils.convertMilisecondToDateString(dateMS, dateFormat);
    }

    public void setCameraName(String cameraName) {
        this.cameraName = cameraName;
    }

    public void setCameraId(long cameraId) {
        this.cameraId = cameraId;
    }

    public void setIpServerId(long ipServerId) {
        this.ipServerId = ipServerId;
    }

    public void setDate(long date) {
        this.date = date;
    }


    public long getDate() {
        return date;
    }

    public void setMapId(long mapId) {
        this.mapId = mapId;
    }
}
