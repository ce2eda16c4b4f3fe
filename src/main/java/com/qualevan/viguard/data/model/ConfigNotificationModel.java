/*
 * Gson holder for the IsReceiveNotify flag; as a primitive boolean it reads false when the key is
 * absent.
 */
package com.qualevan.viguard.data.model;

import com.google.gson.annotations.SerializedName;

public class ConfigNotificationModel {

    @SerializedName("IsReceiveNotify")
    private boolean isReceiveNotify;

    public void setReceiveNotify(boolean isReceiveNotify) {
        this.isReceiveNotify = isReceiveNotify;
    }

    public boolean getReceiveNotify() {
        return isReceiveNotify;
    }
}
