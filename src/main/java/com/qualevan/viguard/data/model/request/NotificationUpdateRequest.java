/*
 * Request body marking one alarm as seen or unseen, identified by its alarm id.
 */
package com.qualevan.viguard.data.model.request;

/**
 * There are no accessors. The constructor's values are read back only through reflection-based
 * serialization, under the keys "AlarmID" and "Seen".
 */
public class NotificationUpdateRequest {
    private int AlarmID;
    private boolean Seen;


    public NotificationUpdateRequest(int alarmID, boolean seen) {
        AlarmID = alarmID;
        Seen = seen;
    }
}
