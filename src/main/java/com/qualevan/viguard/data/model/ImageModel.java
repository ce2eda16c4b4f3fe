/*
 * Gson holder for one image entry of a matching list: IDs, image and thumbnail strings, a
 * representative marker and a face box, every value a string taken from the JSON key named in its
 * annotation.
 */
package com.qualevan.viguard.data.model;

import com.google.gson.annotations.SerializedName;

public class ImageModel {
    /**
     * The fields are public as well as having getters and setters, so code may change them
     * directly; MatchinglistModel reads imageRepresentive straight from the field.
     */
    @SerializedName("image_id")
    public String imageId;
    /**
     * MatchinglistModel.getMatchingRepresentive treats an entry as representative only when this
     * string equals yes exactly, case included; null or any other value does not count.
     */
    @SerializedName("image_representive")
    public String imageRepresentive;
    @SerializedName("image")
    public String image;
    @SerializedName("thumbnail_key")
    public String thumbnailKey;
    /**
     * The face box is kept as four strings, so callers must parse them before doing arithmetic;
     * nothing here checks that they are numeric.
     */
    @SerializedName("face_coordinate_x")
    public String faceCoordinateX;
    @SerializedName("face_coordinate_y")
    public String faceCoordinateY;
    @SerializedName("face_width")
    public String faceWidth;
    @SerializedName("face_height")
    public String faceHeight;
    /**
     * Returned by MatchinglistModel.getMatchingRepresentive for the first entry marked yes.
     */
    @SerializedName("thumbnail_image")
    public String thumbnailImage;

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getImageRepresentive() {
        return imageRepresentive;
    }

    public void setImageRepresentive(String imageRepresentive) {
        this.imageRepresentive = imageRepresentive;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getThumbnailKey() {
        return thumbnailKey;
    }

    public void setThumbnailKey(String thumbnailKey) {
        this.thumbnailKey = thumbnailKey;
    }

    public String getFaceCoordinateX() {
        return faceCoordinateX;
    }

    public void setFaceCoordinateX(String faceCoordinateX) {
        this.faceCoordinateX = faceCoordinateX;
    }

    public String getFaceCoordinateY() {
        return faceCoordinateY;
    }

    public void setFaceCoordinateY(String faceCoordinateY) {
        this.faceCoordinateY = faceCoordinateY;
    }

    public String getFaceWidth() {
        return faceWidth;
    }

    public void setFaceWidth(String faceWidth) {
        this.faceWidth = faceWidth;
    }

    public String getFaceHeight() {
        return faceHeight;
    }

    public void setFaceHeight(String faceHeight) {
        this.faceHeight = faceHeight;
    }

    public String getThumbnailImage() {
        return thumbnailImage;
    }

    public void setThumbnailImage(String thumbnailImage) {
        this.thumbnailImage = thumbnailImage;
    }
}
