/*
 * Request body that names a server and carries a face section from the matching-list model. Gson
 * annotations map the fields to "srv_id" and "section_face". The constructor fills both fields.
 * Unlike the paged variant, it has no page number, so no "page_number" key is ever written.
 */
package com.qualevan.viguard.data.model.request;

import com.google.gson.annotations.SerializedName;
import com.qualevan.viguard.data.model.SectionFaceMatchinglist;

public class FaceWatchListRequest {

    @SerializedName("srv_id")
    private String serverId;

    @SerializedName("section_face")
    private SectionFaceMatchinglist sectionFace;

    /**
     * Stores both references as given, with no null checks. A null field is simply left out of
     * Gson's default output.
     */
    public FaceWatchListRequest(String serverId, SectionFaceMatchinglist sectionFace) {
        this.serverId = serverId;
        this.sectionFace = sectionFace;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public SectionFaceMatchinglist getSectionFace() {
        return sectionFace;
    }

    public void setSectionFace(SectionFaceMatchinglist sectionFace) {
        this.sectionFace = sectionFace;
    }


}
