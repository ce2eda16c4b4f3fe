/*
 * Response body for a matching-list query: a result count, a system type string and the list
 * entries. The keys are snake_case.
 */
package com.qualevan.viguard.data.model.respone;

import com.google.gson.annotations.SerializedName;
import com.qualevan.viguard.data.model.MatchinglistModel;

import java.util.ArrayList;

public class GetMatchinglistResponse {

    /**
     * Taken from "result_count" as sent, not computed from matchinglist. It can therefore describe
     * a total that is larger than the entries on this page.
     */
    @SerializedName("result_count")
    public int resultCount;

    @SerializedName("system_type")
    public String systemType;

    /**
     * Null when "matching_list" is absent. Callers iterating it need a null check.
     */
    @SerializedName("matching_list")
    public ArrayList<MatchinglistModel> matchinglist;


    public int getResultCount() {
        return resultCount;
    }

    public void setResultCount(int resultCount) {
        this.resultCount = resultCount;
    }

    public String getSystemType() {
        return systemType;
    }

    public void setSystemType(String systemType) {
        this.systemType = systemType;
    }

    public ArrayList<MatchinglistModel> getMatchinglist() {
        return matchinglist;
    }

    public void setMatchinglist(ArrayList<MatchinglistModel> matchinglist) {
        this.matchinglist = matchinglist;
    }
}
