package com.qualevan.viguard.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Bare camera info from the insight server; only the name is read.
 */
public class CameraInsightModel {
    @SerializedName("Name")
    private String name;

    /**
     * Null when there is no "Name" key; Gson matches the key case-sensitively.
     */
    public String getName() {
        return name;
    }
}
