/*
 * Paged request body for face matching-list queries. It holds the same server id and face section
 * as the unpaged request, plus a "page_number" key. The two constructors differ only in whether
 * the page number is set.
 */
package com.qualevan.viguard.data.model.request;

import com.google.gson.annotations.SerializedName;
import com.qualevan.viguard.data.model.SectionFaceMatchinglist;

public class FaceWatchinglistRequest {

    @SerializedName("srv_id")
    private String serverId;

    @SerializedName("section_face")
    private SectionFaceMatchinglist sectionFace;

    /**
     * This is a primitive int, so Gson always writes it. A request built without a page number
     * sends "page_number": 0.
     */
    @SerializedName("page_number")
    private int pageNumber;

    /**
     * Leaves pageNumber at Java's default of 0. Callers needing another page must use the
     * three-argument constructor or setPageNumber before sending.
     */
    public FaceWatchinglistRequest(String serverId, SectionFaceMatchinglist sectionFace) {
        this.serverId = serverId;
        this.sectionFace = sectionFace;
    }

    public FaceWatchinglistRequest(String serverId, SectionFaceMatchinglist sectionFace, int pageNumber) {
        this.serverId = serverId;
        this.sectionFace = sectionFace;
        this.pageNumber = pageNumber;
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

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }
}
