/*
 * Gson holder for one matching list entry: its ID, category, expiry, status, person details and
 * similarity, all kept as strings, plus its images as ImageModel objects. getMatchingRepresentive
 * is the only method with logic; it picks the representative thumbnail from the image list and
 * stores it back into matchingRepresentive.
 */
package com.qualevan.viguard.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MatchinglistModel {
    @SerializedName("matching_list_id")
    public String matchingListId;
    @SerializedName("category")
    public String category;
    @SerializedName("expire_date")
    public String expireDate;
    @SerializedName("delete_type")
    public String deleteType;
    @SerializedName("matching_status")
    public String matchingStatus;
    @SerializedName("image_id_list")
    public ArrayList<ImageModel> imageIdList;
    @SerializedName("matching_representive")
    public String matchingRepresentive;
    @SerializedName("last_name")
    public String lastName;
    @SerializedName("first_name")
    public String firstName;
    @SerializedName("age")
    public String age;
    @SerializedName("gender")
    public String gender;
    @SerializedName("remarks")
    public String remarks;
    /**
     * Kept as the raw string received; no numeric parsing or range check happens here.
     */
    @SerializedName("similarity")
    public String similarity;

    public String getMatchingListId() {
        return matchingListId;
    }

    public void setMatchingListId(String matchingListId) {
        this.matchingListId = matchingListId;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getDeleteType() {
        return deleteType;
    }

    public void setDeleteType(String deleteType) {
        this.deleteType = deleteType;
    }

    public String getMatchingStatus() {
        return matchingStatus;
    }

    public void setMatchingStatus(String matchingStatus) {
        this.matchingStatus = matchingStatus;
    }

    public ArrayList<ImageModel> getImageIdList() {
        return imageIdList;
    }

    public void setImageIdList(ArrayList<ImageModel> imageIdList) {
        this.imageIdList = imageIdList;
    }

    /**
     * Scans imageIdList in order and takes the thumbnailImage of the first entry whose
     * imageRepresentive equals yes exactly, writing it into matchingRepresentive before returning
     * it. With no such entry, or a null or empty list, the JSON or setter value is returned
     * unchanged. Example: entries marked no with thumbnail A, yes with B and yes with C give B. A
     * matched entry with a null thumbnail sets the field to null.
     */
    public String getMatchingRepresentive() {
        if (imageIdList != null && imageIdList.size() > 0) {
            for (int i = 0; i < imageIdList.size(); i++) {
                if (imageIdList.get(i).imageRepresentive != null && imageIdList.get(i).imageRepresentive.equals("yes")) {
                    matchingRepresentive = imageIdList.get(i).getThumbnailImage();
                    break;
                }
            }

        }
        return matchingRepresentive;
    }

    /**
     * Any value set here is replaced on the next getMatchingRepresentive call whenever an entry is
     * marked yes.
     */
    public void setMatchingRepresentive(String matchingRepresentive) {
        this.matchingRepresentive = matchingRepresentive;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getSimilarity() {
        return similarity;
    }

    public void setSimilarity(String similarity) {
        this.similarity = similarity;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
