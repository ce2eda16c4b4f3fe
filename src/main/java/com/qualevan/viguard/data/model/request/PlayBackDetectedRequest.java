/*
 * Request body that sends one image as a Base64 string, under the JSON key "Base64String".
 */
package com.qualevan.viguard.data.model.request;

import com.google.gson.annotations.SerializedName;

public class PlayBackDetectedRequest {
    @SerializedName("Base64String")
    private String Base64String;

    public PlayBackDetectedRequest(String base64String) {
        Base64String = base64String;
    }

    /**
     * The accessor names say "ImageDetected", but they read and write the Base64String field.
     */
    public String getImageDetected() {
        return Base64String;
    }

    public void setImageDetected(String imageDetected) {
        Base64String = imageDetected;
    }
}
