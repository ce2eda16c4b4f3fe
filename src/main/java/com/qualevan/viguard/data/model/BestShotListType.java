package com.qualevan.viguard.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of "bestshot_type_list"; the section is "face", "people" or "vehicle".
 */
public class BestShotListType {
    @SerializedName("section")
    private String section;

    /**
     * Null when the entry has no "section" key.
     */
    public String getSection() {
        return section;
    }
}
