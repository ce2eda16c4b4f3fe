/*
 * Plain holder pairing a camera ID with a server ID and that camera's AI capability list; it has
 * no JSON annotations and is built through its constructor.
 */
package com.qualevan.viguard.data.model;

import java.util.List;

public class CameraServerId {
    private String cameraId;
    private String serverId;
    private List<String> aiCapability;

    /**
     * All three values are stored as passed, with no null check; the list is kept by reference,
     * not copied.
     */
    public CameraServerId(String cameraId, String serverId, List<String> aiCapability) {
        this.cameraId = cameraId;
        this.serverId = serverId;
        this.aiCapability = aiCapability;
    }

    public String getCameraId() {
        return cameraId;
    }

    public void setCameraId(String cameraId) {
        this.cameraId = cameraId;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public List<String> getAiCapability() {
        return aiCapability;
    }

    public void setAiCapability(List<String> aiCapability) {
        this.aiCapability = aiCapability;
    }
}
