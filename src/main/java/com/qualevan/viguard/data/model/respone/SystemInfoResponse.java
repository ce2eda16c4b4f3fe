/*
 * Response for system information. It pairs a status block with a result block under snake_case
 * keys.
 */
package com.qualevan.viguard.data.model.respone;

import com.google.gson.annotations.SerializedName;
import com.qualevan.viguard.data.model.ResultBodySystem;
import com.qualevan.viguard.data.model.StatusBodySystem;

public class SystemInfoResponse {

    /**
     * The keys are "status_body" and "result_body", not the "StatusBody"/"ResultBody" used by
     * BaseResponse. This payload therefore cannot be read through that envelope.
     */
    @SerializedName("status_body")
    private StatusBodySystem statusBody;

    @SerializedName("result_body")
    private ResultBodySystem resultBody;

    public ResultBodySystem getResultBody() {
        return resultBody;
    }

    public void setResultBody(ResultBodySystem resultBody) {
        this.resultBody = resultBody;
    }

    public StatusBodySystem getStatusBody() {
        return statusBody;
    }

    public void setStatusBody(StatusBodySystem statusBody) {
        this.statusBody = statusBody;
    }
}
