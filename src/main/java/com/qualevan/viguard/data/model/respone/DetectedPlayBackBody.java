/*
 * Response body for face detection on playback, holding a result count and the detected faces. It
 * implements Serializable, so it can be passed through Java serialization. That only succeeds if
 * the list and its FaceDetectedModel elements are serializable too.
 */
package com.qualevan.viguard.data.model.respone;

import com.google.gson.annotations.SerializedName;
import com.qualevan.viguard.data.model.FaceDetectedModel;

import java.io.Serializable;
import java.util.List;

public class DetectedPlayBackBody implements Serializable {
    /**
     * Read from "ResultCount" as sent. It is never derived from the list size, so the two can
     * differ.
     */
    @SerializedName("ResultCount")
    private int resultCount;

    @SerializedName("FaceDetectedResult")
    private List<FaceDetectedModel> detetedFaceModels;

    /**
     * Sets only the list and leaves resultCount at 0, even when the list is non-empty.
     */
    public DetectedPlayBackBody(List<FaceDetectedModel> detetedFaceModels) {
        this.detetedFaceModels = detetedFaceModels;
    }

    public DetectedPlayBackBody(){
    }

    public int getResultCount() {
        return resultCount;
    }

    public void setResultCount(int resultCount) {
        this.resultCount = resultCount;
    }

    public List<FaceDetectedModel> getDetetedFaceModels() {
        return detetedFaceModels;
    }

    public void setDetetedFaceModels(List<FaceDetectedModel> detetedFaceModels) {
        this.detetedFaceModels = detetedFaceModels;
    }
}
