/*
 * Envelope for list-valued API responses: a status block under "StatusBody" and a typed list under
 * "ResultBody".
 */
package com.qualevan.viguard.data.model.respone;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BaseArrayResponse<T> {

    @SerializedName("StatusBody")
    private StatusBody statusBody;

    /**
     * Gson can only build T elements when given the full generic type, for example through a
     * TypeToken or a Retrofit return type. Otherwise the elements come back as maps.
     */
    @SerializedName("ResultBody")
    private List<T> resultBody;

    public void setStatusBody(StatusBody status) {
        this.statusBody = status;
    }

    public StatusBody getStatusBody() {
        return statusBody;
    }

    public List<T> getResultBody() {
        return resultBody;
    }

    public void setResultBody(List<T> resultBody) {
        this.resultBody = resultBody;
    }
}
