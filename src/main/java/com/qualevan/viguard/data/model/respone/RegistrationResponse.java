/*
 * Response body returning the id of a registered matching-list entry. It accepts either of two
 * JSON key spellings.
 */
package com.qualevan.viguard.data.model.respone;

import com.google.gson.annotations.SerializedName;

public class RegistrationResponse {
    /**
     * On reading, Gson accepts "MatchinglistId" or "matching_list_id". On writing, it always emits
     * "MatchinglistId".
     */
    @SerializedName(value = "MatchinglistId", alternate = {"matching_list_id"})
    private String matchinglistId;

    public String getMatchinglistId() {
        return matchinglistId;
    }

    public void setMatchinglistId(String matchinglistId) {
        this.matchinglistId = matchinglistId;
    }
}
