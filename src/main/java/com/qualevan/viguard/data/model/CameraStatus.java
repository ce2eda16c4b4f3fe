/*
 * Gson holder for a camera's connection state, its last received and last diagnostic times, and
 * the last diagnostic result, all kept as the raw strings from the JSON.
 */
package com.qualevan.viguard.data.model;

import com.google.gson.annotations.SerializedName;

public class CameraStatus {
    @SerializedName("Connection")
    private String connection;
    /**
     * The key spelling LastRecievedTime must match the JSON exactly, since Gson matches
     * SerializedName names literally; changing it would leave the field null.
     */
    @SerializedName("LastRecievedTime")
    private String lastRecievedTime;
    @SerializedName("LastDiagTime")
    private String lastDiagTime;
    @SerializedName("LastDiagResult")
    private String lastDiagResult;

    public String getConnection() {
        return connection;
    }

    public void setConnection(String connection) {
        this.connection = connection;
    }

    public String getLastRecievedTime() {
        return lastRecievedTime;
    }

    public void setLastRecievedTime(String lastRecievedTime) {
        this.lastRecievedTime = lastRecievedTime;
    }

    public String getLastDiagTime() {
        return lastDiagTime;
    }

    public void setLastDiagTime(String lastDiagTime) {
        this.lastDiagTime = lastDiagTime;
    }

    public String getLastDiagResult() {
        return lastDiagResult;
    }

    public void setLastDiagResult(String lastDiagResult) {
        this.lastDiagResult = lastDiagResult;
    }
}
