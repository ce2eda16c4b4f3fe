/*
 * Response body that carries alert-type codes under "AlertTypeList", the same key the filter
 * request sends.
 */
package com.qualevan.viguard.data.model.respone;

import com.google.gson.annotations.SerializedName;

public class FilterSearchNotificationResultBody {
    /**
     * This is a public field, so it can be read directly as well as through the getter.
     */
    @SerializedName("AlertTypeList")
    public int[] catagories;

    public int[] getCatagories() {
        return catagories;
    }

    public void setCatagories(int[] catagories) {
        this.catagories = catagories;
    }
}
