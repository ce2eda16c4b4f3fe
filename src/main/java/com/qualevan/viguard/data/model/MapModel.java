/*
 * Gson holder for one facility map: its ID, name, image size, server ID and the items placed on
 * it, parsed from the MapItems array into CameraModel objects.
 */
package com.qualevan.viguard.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MapModel {

    /**
     * Null when MapItems is absent; the list is stored and returned by reference, so callers that
     * edit it change this map.
     */
    @SerializedName("MapItems")
    private ArrayList<CameraModel> cameraList;

    @SerializedName("ID")
    private long id;

    @SerializedName("Name")
    private String name;

    @SerializedName("ImageWidth")
    private int imageWidth;

    @SerializedName("ImageHeight")
    private int imageHeight;

    /**
     * Parsed as an int, while id above is a long.
     */
    @SerializedName("ServerID")
    private int serverId;



    public ArrayList<CameraModel> getCameraList() {
        return cameraList;
    }

    public void setCameraList(ArrayList<CameraModel> cameraList) {
        this.cameraList = cameraList;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getServerId() {
        return serverId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }
}
