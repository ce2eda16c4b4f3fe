/*
 * Carries one face watchlist entry as string fields plus a condition list and an image list,
 * filled one field at a time through setters before the object goes to Gson or into a bundle. Gson
 * writes each field under its @SerializedName key and, with its default settings, leaves out
 * fields that are still null, so a request only carries what callers set. The search type and
 * condition have setters but no getters, so they only travel outward in requests.
 */
package com.qualevan.viguard.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The face section of the watchlist requests, sent with Gson under the matching-list keys; it is
 * also passed in a bundle as a Serializable.
 */
public class SectionFaceMatchinglist implements Serializable {
    @SerializedName("search_type")
    private String searchType;
    @SerializedName("condition")
    private List<String> condition;
    @SerializedName("name")
    private String name;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    /**
     * Age and similarity are held as strings, so Gson writes them as quoted JSON values rather
     * than numbers.
     */
    @SerializedName("age")
    private String age;
    @SerializedName("gender")
    private String gender;
    @SerializedName("remarks")
    private String remarks;
    @SerializedName("category")
    private String category;
    @SerializedName("matching_list_id")
    private String matchingListId;
    @SerializedName("expire_date")
    private String expireDate;
    @SerializedName("delete_type")
    private String deleteType;
    @SerializedName("matching_status")
    private String matchingStatus;
    @SerializedName("similarity")
    private String similarity;
    /**
     * Java serialization walks this list, so each ImageModel in it must itself be Serializable, or
     * writing out a bundle that holds this object fails with NotSerializableException.
     */
    @SerializedName("image_id_list")
    private List<ImageModel> imageListID;

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    /**
     * Keeps the caller's list as given; with Gson's defaults a null list leaves the condition key
     * out of the output.
     */
    public void setCondition(List<String> condition) {
        this.condition = condition;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirstName() {
        return firstName;
    }

    /**
     * Callers write the first name under this spelling and read it back with getFirstName.
     */
    public void setFirtName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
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

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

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

    public String getSimilarity() {
        return similarity;
    }

    public void setSimilarity(String similarity) {
        this.similarity = similarity;
    }

    public List<ImageModel> getImageListID() {
        return imageListID;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list show up
     * here.
     */
    public void setImageListID(List<ImageModel> imageListID) {
        this.imageListID = imageListID;
    }
}
