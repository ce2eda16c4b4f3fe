/*
 * Login response holding a mobile token and the list of IP servers with their insight service
 * details. Gson fills the outer fields and the inner ServerInforModel entries. The two convenience
 * getters read the insight service and token from the first server in the list.
 */
package com.qualevan.viguard.data.model.respone;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AuthenticationRespone {
    @SerializedName("VIMobileToken")
    private String mobileToken;

    @SerializedName("IPServerList")
    private ArrayList<ServerInforModel> serverList;

    public String getMobileToken() {
        return mobileToken;
    }

    public void setMobileToken(String mobileToken) {
        this.mobileToken = mobileToken;
    }

    public ArrayList<ServerInforModel> getServerList() {
        return serverList;
    }

    public void setServerList(ArrayList<ServerInforModel> serverList) {
        this.serverList = serverList;
    }

    /**
     * Returns "" when the list is absent from the response, so callers get a string instead of a
     * null list. Otherwise only index 0 is consulted, even when several servers are listed.
     */
    public String getInsightService() {
        if (serverList == null) {
            return "";
        }
        return this.serverList.get(0).getInsightService();
    }

    /**
     * Uses the same first-entry rule as getInsightService. A null list yields "".
     */
    public String getInsightToken() {
        if (serverList == null) {
            return "";
        }
        return this.serverList.get(0).getInsightToken();
    }

    /**
     * One server entry from "IPServerList". It is an inner, non-static class, so every instance
     * belongs to an outer response object.
     */
    public class ServerInforModel {
        @SerializedName("UserID")
        private long userID;

        @SerializedName("IPServerID")
        private long ipServer;
        @SerializedName("InsightAPIService")
        private String insightService;
        @SerializedName("InsightToken")
        private String insightToken;

        /**
         * userID has no setter, so its value comes only from deserialization.
         */
        public long getUserID() {
            return userID;
        }

        public long getIpServer() {
            return ipServer;
        }

        public void setIpServer(long ipServer) {
            this.ipServer = ipServer;
        }

        public String getInsightService() {
            return insightService;
        }

        public void setInsightService(String insightService) {
            this.insightService = insightService;
        }

        public String getInsightToken() {
            return insightToken;
        }

        public void setInsightToken(String insightToken) {
            this.insightToken = insightToken;
        }
    }
}
