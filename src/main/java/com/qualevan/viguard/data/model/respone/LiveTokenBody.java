/*
 * Response body carrying a single insight token from the "InsightToken" key.
 */
package com.qualevan.viguard.data.model.respone;

import com.google.gson.annotations.SerializedName;

public class LiveTokenBody {

    @SerializedName("InsightToken")
    private String inSightToken;

    public String getInSightToken() {
        return inSightToken;
    }

    public void setInSightToken(String inSightToken) {
        this.inSightToken = inSightToken;
    }
}
