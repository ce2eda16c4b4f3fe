/*
 * Carries the vehicle-search filter as Gson maps it from snake_case JSON: a camera list, vehicle
 * type and colour lists, a similarity string for each of those two, and day/night and direction
 * settings. Fields are private and reached through plain getters and setters that store and return
 * the references unchanged. isEmpty uses the same reflective null check as the people filter.
 */
package com.qualevan.viguard.data.model;

import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;
import java.util.List;

public class SectionVehicleModel {

    @SerializedName("cameras")
    private List<CameraShortInfoModel> cameras;

    @SerializedName("vehicle_type")
    private List<String> VehicleType;

    @SerializedName("vehicle_color")
    private List<String> VehicleColor;

    /**
     * Similarity values stay as strings; any numeric meaning is applied outside this class.
     */
    @SerializedName("vehicle_type_similarity")
    private String VehicleTypeSimilarity;

    @SerializedName("vehicle_color_similarity")
    private String VehicleColorSimilarity;

    @SerializedName("day_night")
    private String DayNight;

    @SerializedName("direction")
    private List<String> Direction;

    public List<CameraShortInfoModel> getCameras() {
        return cameras;
    }

    public void setCameras(List<CameraShortInfoModel> cameras) {
        this.cameras = cameras;
    }

    public List<String> getVehicleType() {
        return VehicleType;
    }

    public void setVehicleType(List<String> vehicleType) {
        VehicleType = vehicleType;
    }

    public List<String> getVehicleColor() {
        return VehicleColor;
    }

    public void setVehicleColor(List<String> vehicleColor) {
        VehicleColor = vehicleColor;
    }

    public String getVehicleTypeSimilarity() {
        return VehicleTypeSimilarity;
    }

    public void setVehicleTypeSimilarity(String vehicleTypeSimilarity) {
        VehicleTypeSimilarity = vehicleTypeSimilarity;
    }

    public String getVehicleColorSimilarity() {
        return VehicleColorSimilarity;
    }

    public void setVehicleColorSimilarity(String vehicleColorSimilarity) {
        VehicleColorSimilarity = vehicleColorSimilarity;
    }

    public String getDayNight() {
        return DayNight;
    }

    public void setDayNight(String dayNight) {
        DayNight = dayNight;
    }

    public List<String> getDirection() {
        return Direction;
    }

    public void setDirection(List<String> direction) {
        Direction = direction;
    }

    /**
     * True only when all seven fields are null; an empty VehicleType list, for example, makes it
     * false. setAccessible is required here because every field is private, and a read that throws
     * is printed and then treated as unset.
     */
    public boolean isEmpty() {
        Field[] declaredFields = this.getClass().getDeclaredFields();
        for (Field field : declaredFields) {
            try {
                field.setAccessible(true);
                Object value = field.get(this);
                if (value != null) {
                    return false;
                }
            } catch (Exception e) {
                System.out.println("Exception occured in processing");
            }
        }
        return true;
    }
}
