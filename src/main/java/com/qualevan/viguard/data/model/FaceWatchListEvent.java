/*
 * Plain title and value pair with no JSON mapping, filled through its constructor and changeable
 * through its setters.
 */
package com.qualevan.viguard.data.model;

public class FaceWatchListEvent {
    private String eventTitle;
    private String eventValue;

    /**
     * Stores both strings as given, with no null check.
     */
    public FaceWatchListEvent(String eventTitle, String eventValue) {
        this.eventTitle = eventTitle;
        this.eventValue = eventValue;
    }

    public String getEventTitle() {
        return eventTitle;
    }

    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle;
    }

    public String getEventValue() {
        return eventValue;
    }

    public void setEventValue(String eventValue) {
        this.eventValue = eventValue;
    }
}
