/*
 * Permission record for one camera and one user or group, with flags for playback, viewing, PTZ,
 * audio and clips, plus creation metadata. There are only getters, so every value comes from
 * deserialization.
 */
package com.qualevan.viguard.data.model.respone;

import com.google.gson.annotations.SerializedName;

public class PermissionResponse {
    /**
     * The id fields are boxed Longs, so an absent key leaves them null. Unboxing such a value into
     * a long throws NullPointerException.
     */
    @SerializedName("ServerID")
    private Long serverID;
    @SerializedName("UserOrGroupID")
    private Long userOrGroupID;
    @SerializedName("CameraID")
    private String cameraID;
    /**
     * A missing key leaves each boolean flag false, so an absent permission reads as denied.
     */
    @SerializedName("AllowPlayback")
    private boolean allowPlayback;
    @SerializedName("AllowViewing")
    private boolean allowViewing;
    @SerializedName("AllowPTZ")
    private boolean allowPTZ;
    @SerializedName("AllowAudio")
    private boolean allowAudio;
    @SerializedName("AllowClip")
    private boolean allowClip;
    @SerializedName("PermissionID")
    private Long permissionID;
    @SerializedName("CreatedDate")
    private String createdDate;
    @SerializedName("CreatedBy")
    private String createdBy;
    @SerializedName("ResourceID")
    private Long resourceID;
    /**
     * Says whether userOrGroupID names a group or a single user.
     */
    @SerializedName("IsGroup")
    private boolean isGroup;

    public boolean isGroup() {
        return isGroup;
    }

    public Long getUserOrGroupID() {
        return userOrGroupID;
    }

    public Long getServerID() {
        return serverID;
    }

    public String getCameraID() {
        return cameraID;
    }

    public boolean isAllowPlayback() {
        return allowPlayback;
    }

    public boolean isAllowViewing() {
        return allowViewing;
    }

    public boolean isAllowPTZ() {
        return allowPTZ;
    }

    public boolean isAllowAudio() {
        return allowAudio;
    }

    public boolean isAllowClip() {
        return allowClip;
    }

    public Long getPermissionID() {
        return permissionID;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public Long getResourceID() {
        return resourceID;
    }
}
