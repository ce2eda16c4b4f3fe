/*
 * Gson holder for one detected face: a face box, a second box under the FaceEye keys, and two
 * image strings, all filled from the JSON keys named in the annotations. It implements
 * Serializable so instances can be written with Java object serialization.
 */
package com.qualevan.viguard.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FaceDetectedModel implements Serializable {

    /**
     * The box fields are boxed Integers, so getters return null for keys missing from the JSON,
     * while the setters take int and can never put null back.
     */
    @SerializedName("FaceCoordinateX")
    private Integer faceCoordinateX;
    @SerializedName("FaceCoordinateY")
    private Integer faceCoordinateY;
    @SerializedName("FaceWidth")
    private Integer faceWidth;
    @SerializedName("FaceHeight")
    private Integer faceHeight;
    @SerializedName("FaceEyeX")
    private Integer faceEyeX;
    @SerializedName("FaceEyeY")
    private Integer faceEyeY;
    @SerializedName("FaceEyeW")
    private Integer faceEyeW;
    @SerializedName("FaceEyeH")
    private Integer faceEyeH;

    /**
     * Filled from the Base64DetectFaceItem key and returned unchanged by getDetectFaceItemUrl; no
     * decoding or validation is done here.
     */
    @SerializedName("Base64DetectFaceItem")
    private String detectFaceItemUrl;

    /**
     * Read from the FaceImageSource key and kept as the received string.
     */
    @SerializedName("FaceImageSource")
    private String faceImage;

    public String getFaceImage() {
        return faceImage;
    }

    public void setFaceImage(String faceImage) {
        this.faceImage = faceImage;
    }

    public String getDetectFaceItemUrl() {
        return detectFaceItemUrl;
    }

    public void setDetectFaceItemUrl(String detectFaceItemUrl) {
        this.detectFaceItemUrl = detectFaceItemUrl;
    }

    public Integer getFaceCoordinateX() {
        return faceCoordinateX;
    }

    /**
     * Takes an int that is autoboxed into the Integer field, as every int setter in this class
     * does.
     */
    public void setFaceCoordinateX(int faceCoordinateX) {
        this.faceCoordinateX = faceCoordinateX;
    }

    public Integer getFaceCoordinateY() {
        return faceCoordinateY;
    }

    public void setFaceCoordinateY(int faceCoordinateY) {
        this.faceCoordinateY = faceCoordinateY;
    }

    public Integer getFaceWidth() {
        return faceWidth;
    }

    public void setFaceWidth(int faceWidth) {
        this.faceWidth = faceWidth;
    }

    public Integer getFaceHeight() {
        return faceHeight;
    }

    public void setFaceHeight(int faceHeight) {
        this.faceHeight = faceHeight;
    }

    public Integer getFaceEyeX() {
        return faceEyeX;
    }

    public void setFaceEyeX(int faceEyeX) {
        this.faceEyeX = faceEyeX;
    }

    public Integer getFaceEyeY() {
        return faceEyeY;
    }

    public void setFaceEyeY(int faceEyeY) {
        this.faceEyeY = faceEyeY;
    }

    public Integer getFaceEyeW() {
        return faceEyeW;
    }

    public void setFaceEyeW(int faceEyeW) {
        this.faceEyeW = faceEyeW;
    }

    public Integer getFaceEyeH() {
        return faceEyeH;
    }

    public void setFaceEyeH(int faceEyeH) {
        this.faceEyeH = faceEyeH;
    }
}
