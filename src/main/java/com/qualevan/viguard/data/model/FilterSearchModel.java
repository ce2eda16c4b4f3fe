package com.qualevan.viguard.data.model;

/**
 * A notification category: its id, colour resource and display name.
 */
public class FilterSearchModel {
    private int id;
    /**
     * A colour resource id, not an ARGB value; resolve it before drawing.
     */
    private int color;
    private String name;

    public FilterSearchModel(int id, int color, String name) {
        this.id = id;
        this.color = color;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public int getColor() {
        return color;
    }

    public String getName() {
        return name;
    }
}
