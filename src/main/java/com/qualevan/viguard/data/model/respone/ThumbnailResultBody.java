package com.qualevan.viguard.data.model.respone;

import com.google.gson.annotations.SerializedName;
import com.qualevan.viguard.data.model.ThumbnailModel;

import java.util.ArrayList;

/**
 * One page of a thumbnail search; the session names the search for the later page requests.
 */
public class ThumbnailResultBody {

    /**
     * Zero when the key is missing.
     */
    @SerializedName("TotalPage")
    private int totalPage;

    @SerializedName("ThumbnailList")
    private ArrayList<ThumbnailModel> thumnailList;

    @SerializedName("Session")
    private String session;

    public int getTotalPage() {
        return totalPage;
    }

    /**
     * Null, not empty, when "ThumbnailList" is absent.
     */
    public ArrayList<ThumbnailModel> getThumnailList() {
        return thumnailList;
    }

    /**
     * Null when the response carries no "Session".
     */
    public String getSession() {
        return session;
    }
}
