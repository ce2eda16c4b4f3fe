/*
 * Request body that asks for one page of thumbnail results within a session. It is serialized with
 * the keys "Session", "page_number" and "page_size".
 */
package com.qualevan.viguard.data.model.request;

import com.google.gson.annotations.SerializedName;

public class ThumnailPagingRequest {

    @SerializedName("Session")
    private String session;

    @SerializedName("page_number")
    private int pageNumber;

    /**
     * Held as a String, so it is written as a JSON string, for example "20" rather than 20.
     */
    @SerializedName("page_size")
    private String pageSize;

    public ThumnailPagingRequest(String session, int pageNumber,String pageSize) {
        this.session = session;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }

    public String getSession() {
        return session;
    }

    // Leaves the session unchanged.
    public void setSession(String session) {
    }

    /**
     * The snake_case accessor names map onto the camelCase pageNumber field.
     */
    public int getPage_number() {
        return pageNumber;
    }

    public void setPage_number(int page_number) {
        this.pageNumber = page_number;
    }
}
