/*
 * A mutable id and name pair with no constructor arguments; id stays 0 and name stays null until
 * their setters are called.
 */
package com.qualevan.viguard.data.model;

/**
 * One entry of the search range spinner.
 */
public class RangeSearchModel {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
