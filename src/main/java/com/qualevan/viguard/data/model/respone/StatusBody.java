package com.qualevan.viguard.data.model.respone;

import com.google.gson.annotations.SerializedName;

/**
 * The "StatusBody" of every envelope; an error body is also read raw for its "Message" key.
 */
public class StatusBody {

    /**
     * A missing "Status" key leaves this false.
     */
    @SerializedName("Status")
    private boolean status;

    /**
     * Null when the body carries no "Message".
     */
    @SerializedName("Message")
    private String message;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
