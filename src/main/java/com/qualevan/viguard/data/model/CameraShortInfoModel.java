package com.qualevan.viguard.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * A server and camera id pair sent in the thumbnail search sections.
 */
public class CameraShortInfoModel {
    @SerializedName("srv_id")
    private String serverId;
    @SerializedName("camera_id")
    private String cameraId;

    /**
     * There are no getters; the fields are only written out by Gson under srv_id and camera_id.
     */
    public CameraShortInfoModel(String serverId, String cameraId) {
        this.serverId = serverId;
        this.cameraId = cameraId;
    }
}
