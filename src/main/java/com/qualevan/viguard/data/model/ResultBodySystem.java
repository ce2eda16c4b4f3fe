/*
 * Gson mapping of a system information response. It carries the supported web API versions, the
 * alarm type and best-shot type catalogs, and version strings for the web tool and the multi AI
 * software. The class only stores and returns these values; a key absent from the JSON leaves its
 * field null, so the list getters can return null.
 */
package com.qualevan.viguard.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResultBodySystem {
    /**
     * A list of version strings rather than one version, unlike webtool_version and
     * multi_ai_soft_version.
     */
    @SerializedName("webapi_version")
    private List<String> webapiVersion;
    @SerializedName("alarm_type_list")
    private List<AlarmTypeList> alarmTypeList;
    @SerializedName("bestshot_type_list")
    private List<BestShotListType> bestShotListTypes;
    @SerializedName("webtool_version")
    private String webtoolVersion;
    @SerializedName("multi_ai_soft_version")
    private String multiAiSoftVersion;
    public String getMultiAiSoftVersion() {
        return multiAiSoftVersion;
    }

    public void setMultiAiSoftVersion(String multiAiSoftVersion) {
        this.multiAiSoftVersion = multiAiSoftVersion;
    }
    public List<String> getWebapiVersion() {
        return webapiVersion;
    }

    public void setWebapiVersion(List<String> webapiVersion) {
        this.webapiVersion = webapiVersion;
    }

    public List<BestShotListType> getBestShotListTypes() {
        return bestShotListTypes;
    }

    public void setBestShotListTypes(List<BestShotListType> bestShotListTypes) {
        this.bestShotListTypes = bestShotListTypes;
    }

    public List<AlarmTypeList> getAlarmTypeList() {
        return alarmTypeList;
    }

    public void setAlarmTypeList(List<AlarmTypeList> alarmTypeList) {
        this.alarmTypeList = alarmTypeList;
    }

    public String getWebtoolVersion() {
        return webtoolVersion;
    }

    public void setWebtoolVersion(String webtoolVersion) {
        this.webtoolVersion = webtoolVersion;
    }
}
