/*
 * Gson holder for one group of servers under a system type, plus a client-side expand flag that
 * starts as true and has no JSON key.
 */
package com.qualevan.viguard.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CameraItem {

    public Boolean getExpand() {
        return isExpand;
    }

    private Boolean isExpand = true;

    public void setExpand(Boolean expand) {
        isExpand = expand;
    }

    @SerializedName("SystemType")
    private String systemType;
    /**
     * Each element of the AIServerIDList array is parsed as an SRV; null when the key is missing.
     */
    @SerializedName("AIServerIDList")
    private List<SRV> srvIdList;



    public String getSystemType() {
        return systemType;
    }

    public void setSystemType(String systemType) {
        this.systemType = systemType;
    }

    public List<SRV> getSrvIdList() {
        return srvIdList;
    }

    public void setSrvIdList(List<SRV> srvIdList) {
        this.srvIdList = srvIdList;
    }
}
