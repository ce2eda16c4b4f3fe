/*
 * Envelope for single-object API responses: a status block under "StatusBody" and one typed result
 * under "ResultBody".
 */
package com.qualevan.viguard.data.model.respone;

import com.google.gson.annotations.SerializedName;

public class BaseResponse <T> {

    @SerializedName("StatusBody")
    private StatusBody statusBody;

    /**
     * T is resolved only from the full generic type supplied to Gson. Without it, the body
     * deserializes to a map.
     */
    @SerializedName("ResultBody")
    private T resultBody;

    public void setStatusBody(StatusBody status) {
        this.statusBody = status;
    }

    public StatusBody getStatusBody() {
        return statusBody;
    }

    public T getResultBody() {
        return resultBody;
    }

    public void setResultBody(T resultBody) {
        this.resultBody = resultBody;
    }
}
