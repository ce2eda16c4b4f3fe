/*
 * Gson holder for one item placed on a facility map: it carries the item's map and link
 * identifiers, its X and Y position, direction, length and coordinate string from the JSON, and an
 * Android Rect that is outside the JSON mapping. Every method is a plain getter or setter, so
 * nothing is computed from the parsed values here.
 */
package com.qualevan.viguard.data.model;

import android.graphics.Rect;

import com.google.gson.annotations.SerializedName;

public class CameraModel {

    public static final int TYPE_CAMERA = 0;

    @SerializedName("ID")
    private long id;

    @SerializedName("FacilityMapID")
    private long facilityMapId;

    @SerializedName("LinkID")
    private long linkId;

    @SerializedName("LinkType")
    private long linkType;

    @SerializedName("XPos")
    private int xPos;

    @SerializedName("YPos")
    private int yPos;

    @SerializedName("ItemData")
    private String itemData;

    @SerializedName("Direction")
    private long direction;

    /**
     * The field name lenght and its getter and setter keep that spelling; only the JSON key Length
     * decides what is parsed.
     */
    @SerializedName("Length")
    private int lenght;

    /**
     * Kept as the raw string received; no parsing into points happens in this class.
     */
    @SerializedName("Coordinates")
    private String coordinates;

    /**
     * Has no SerializedName, so Gson fills it only from a key named rectPosition; otherwise it
     * stays null until setRectPosition is called. The Rect is kept by reference, so later edits to
     * the passed object show here.
     */
    private Rect rectPosition;

    public long getId() {
        return id;
    }

    public long getFacilityMapId() {
        return facilityMapId;
    }

    public long getLinkId() {
        return linkId;
    }



    public long getLinkType() {
        return linkType;
    }

    public int getxPos() {
        return xPos;
    }

    public int getyPos() {
        return yPos;
    }

    public String getItemData() {
        return itemData;
    }

    public long getDirection() {
        return direction;
    }

    public int getLenght() {
        return lenght;
    }

    public String getCoordinates() {
        return coordinates;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setFacilityMapId(long facilityMapId) {
        this.facilityMapId = facilityMapId;
    }

    public void setLinkId(long linkId) {
        this.linkId = linkId;
    }



    public void setLinkType(long linkType) {
        this.linkType = linkType;
    }

    public void setxPos(int xPos) {
        this.xPos = xPos;
    }

    public void setyPos(int yPos) {
        this.yPos = yPos;
    }

    public void setItemData(String itemData) {
        this.itemData = itemData;
    }

    public void setDirection(long direction) {
        this.direction = direction;
    }

    public void setLenght(int lenght) {
        this.lenght = lenght;
    }

    public void setCoordinates(String coordinates) {
        this.coordinates = coordinates;
    }

    public Rect getRectPosition() {
        return rectPosition;
    }

    public void setRectPosition(Rect rectPosition) {
        this.rectPosition = rectPosition;
    }
}
