/*
 * Gson fills the list from the response's categories array; the list stays null when that key is
 * absent.
 */
package com.qualevan.viguard.data.model.respone;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Watchlist category names.
 */
public class CategoriesResponse {

    @SerializedName("categories")
    private List<String> categories;

    public List<String> getCategories() {
        return categories;
    }
}
