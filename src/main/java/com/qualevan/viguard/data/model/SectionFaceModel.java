/*
 * Gson mapping of a face search result: the cameras involved, a similarity value, and, for each of
 * two faces, a search thumbnail plus a bounding box given as x, y, width and height strings.
 * Besides the accessors, isEmpty uses reflection to report whether every declared field is still
 * null. That tells a result that carried none of these values apart from a filled one.
 */
package com.qualevan.viguard.data.model;

import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;
import java.util.List;

public class SectionFaceModel {

    @SerializedName("cameras")
    private List<CameraShortInfoModel> cameras;
    @SerializedName("search_thumbnail_1")
    private String SearchThumbnail1;
    @SerializedName("similarity")
    private String similarity;
    /**
     * Coordinates and sizes arrive as strings; callers must parse them before using them as
     * numbers.
     */
    @SerializedName("face1_coordinate_x")
    private String Face1CoordinateX;
    @SerializedName("face1_coordinate_y")
    private String Face1CoordinateY;
    @SerializedName("face1_width")
    private String Face1Width;
    @SerializedName("face1_height")
    private String Face1Height;

    @SerializedName("search_thumbnail_2")
    private String SearchThumbnail2;

    public String getSimilarity() {
        return similarity;
    }

    public void setSimilarity(String similarity) {
        this.similarity = similarity;
    }

    public List<CameraShortInfoModel> getCameras() {
        return cameras;
    }

    public void setCameras(List<CameraShortInfoModel> cameras) {
        this.cameras = cameras;
    }

    public String getSearchThumbnail1() {
        return SearchThumbnail1;
    }

    public void setSearchThumbnail1(String searchThumbnail1) {
        SearchThumbnail1 = searchThumbnail1;
    }

    public String getFace1CoordinateX() {
        return Face1CoordinateX;
    }

    public void setFace1CoordinateX(String face1CoordinateX) {
        Face1CoordinateX = face1CoordinateX;
    }

    public String getFace1CoordinateY() {
        return Face1CoordinateY;
    }

    public void setFace1CoordinateY(String face1CoordinateY) {
        Face1CoordinateY = face1CoordinateY;
    }

    public String getFace1Width() {
        return Face1Width;
    }

    public void setFace1Width(String face1Width) {
        Face1Width = face1Width;
    }

    public String getFace1Height() {
        return Face1Height;
    }

    public void setFace1Height(String face1Height) {
        Face1Height = face1Height;
    }

    public String getSearchThumbnail2() {
        return SearchThumbnail2;
    }

    public void setSearchThumbnail2(String searchThumbnail2) {
        SearchThumbnail2 = searchThumbnail2;
    }

    public String getFace2CoordinateX() {
        return Face2CoordinateX;
    }

    public void setFace2CoordinateX(String face2CoordinateX) {
        Face2CoordinateX = face2CoordinateX;
    }

    public String getFace2CoordinateY() {
        return Face2CoordinateY;
    }

    public void setFace2CoordinateY(String face2CoordinateY) {
        Face2CoordinateY = face2CoordinateY;
    }

    public String getFace2Width() {
        return Face2Width;
    }

    public void setFace2Width(String face2Width) {
        Face2Width = face2Width;
    }

    public String getFace2Height() {
        return Face2Height;
    }

    public void setFace2Height(String face2Height) {
        Face2Height = face2Height;
    }

    /**
     * The face 2 box fields are declared after the accessors; this order changes neither the Gson
     * mapping nor the result of isEmpty.
     */
    @SerializedName("face2_coordinate_x")
    private String Face2CoordinateX;
    @SerializedName("face2_coordinate_y")
    private String Face2CoordinateY;
    @SerializedName("face2_width")
    private String Face2Width;
    @SerializedName("face2_height")
    private String Face2Height;


    /**
     * Returns true only when every field declared in this class is null, reading private fields
     * through reflection; inherited fields are not checked. Example: with everything null except
     * similarity "0.8", the loop stops at that field and returns false.
     */
    public boolean isEmpty() {
        boolean result = true;
        Field[] fields = getClass().getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                // An exception while reading a field sets result back to true, but the loop goes
                // on, so a later non-null field still yields false.
                if (field.get(this) != null) {
                    result = false;
                    break;
                }
            } catch (Exception e) {
                System.out.println("Exception occured in processing");
                result = true;
            }
        }
        return result;
    }
}
