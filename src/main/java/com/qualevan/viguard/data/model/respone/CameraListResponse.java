/*
 * Response body wrapping the camera list found under the JSON key "CameraList".
 */
package com.qualevan.viguard.data.model.respone;

import com.google.gson.annotations.SerializedName;
import com.qualevan.viguard.data.model.CameraItem;

import java.util.List;

public class CameraListResponse {
    /**
     * Stays null when "CameraList" is absent; it is not an empty list in that case.
     */
    @SerializedName("CameraList")
    private List<CameraItem> list;

    public List<CameraItem> getList() {
        return list;
    }

    public void setList(List<CameraItem> list) {
        this.list = list;
    }
}
