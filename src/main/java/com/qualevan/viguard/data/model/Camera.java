/*
 * Gson data holder for one camera record: each annotated field is filled from the JSON key named
 * in its SerializedName, and the getters and setters only read and write those fields. The nested
 * Status object is parsed into a CameraStatus, and the AICapability array becomes a list of
 * strings. One field, isChecked, has no key mapping and holds a client-side flag that starts as
 * true.
 */
package com.qualevan.viguard.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Camera {
    @SerializedName("CameraID")
    private String cameraId;
    @SerializedName("CameraName")
    private String cameraName;
    @SerializedName("CameraIP")
    private String cameraIp;
    @SerializedName("UserName")
    private String userName;
    /**
     * Null when the JSON lacks AICapability; the list is stored and handed out by reference, not
     * copied.
     */
    @SerializedName("AICapability")
    private List<String> aiCapability;
    /**
     * A boxed Boolean, so it is null rather than false when IsEnable is absent; callers that unbox
     * getEnabled() must check for null first.
     */
    @SerializedName("IsEnable")
    private Boolean isEnabled;
    @SerializedName("CameraModel")
    private String cameraModel;
    /**
     * Both ports are kept as the raw strings received, with no parsing or range check here.
     */
    @SerializedName("HttpPort")
    private String httpPort;
    @SerializedName("HttpsPort")
    private String httpsPort;
    @SerializedName("CommunicationMode")
    private String communicationMode;
    @SerializedName("MetaProtocol")
    private String metaProtocol;

    @SerializedName("Status")
    private CameraStatus cameraStatus;

    /**
     * Not mapped to a JSON key, so Gson reads and writes it under its own field name; an instance
     * made by the no-argument constructor, which Gson uses when one exists, starts with true.
     */
    private Boolean isChecked = true;

    public String getCameraId() {
        return cameraId;
    }

    public void setCameraId(String cameraId) {
        this.cameraId = cameraId;
    }

    public String getCameraIp() {
        return cameraIp;
    }

    public void setCameraIp(String cameraIp) {
        this.cameraIp = cameraIp;
    }

    public String getCameraModel() {
        return cameraModel;
    }

    public void setCameraModel(String cameraModel) {
        this.cameraModel = cameraModel;
    }

    public String getCameraName() {
        return cameraName;
    }

    public void setCameraName(String cameraName) {
        this.cameraName = cameraName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public List<String> getAiCapability() {
        return aiCapability;
    }

    public void setAiCapability(List<String> aiCapability) {
        this.aiCapability = aiCapability;
    }

    public Boolean getEnabled() {
        return isEnabled;
    }

    public void setEnabled(Boolean enabled) {
        isEnabled = enabled;
    }

    public CameraStatus getCameraStatus() {
        return cameraStatus;
    }

    public void setCameraStatus(CameraStatus cameraStatus) {
        this.cameraStatus = cameraStatus;
    }

    public Boolean getChecked() {
        return isChecked;
    }

    public void setChecked(Boolean checked) {
        isChecked = checked;
    }

    public String getHttpPort() {
        return httpPort;
    }

    public void setHttpPort(String httpPort) {
        this.httpPort = httpPort;
    }

    public String getHttpsPort() {
        return httpsPort;
    }

    public void setHttpsPort(String httpsPort) {
        this.httpsPort = httpsPort;
    }

    public String getCommunicationMode() {
        return communicationMode;
    }

    public void setCommunicationMode(String communicationMode) {
        this.communicationMode = communicationMode;
    }

    public String getMetaProtocol() {
        return metaProtocol;
    }

    public void setMetaProtocol(String metaProtocol) {
        this.metaProtocol = metaProtocol;
    }
}
