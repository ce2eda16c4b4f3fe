package com.qualevan.viguard.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One AI server of a camera list entry, with its cameras.
 */
public class SRV {
    @SerializedName("SrvID")
    private String srvId;
    @SerializedName("Cameras")
    private List<Camera> cameras;

    public String getSrvId() {
        return srvId;
    }

    /**
     * Null, not an empty list, when the entry has no "Cameras" key.
     */
    public List<Camera> getCameras() {
        return cameras;
    }
}
