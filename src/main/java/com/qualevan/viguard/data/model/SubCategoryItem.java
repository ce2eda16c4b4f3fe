package com.qualevan.viguard.data.model;

/**
 * One subcategory row of the filter lists; its id is kept in categoryId and its check as "YES" or
 * "NO".
 */
public class SubCategoryItem {
    private int categoryId;
    private String subId;
    private String subCategoryName;
    private String isChecked;

    /**
     * Leaves the name and the check null, so getIsChecked returns null rather than "YES" or "NO".
     */
    public SubCategoryItem(int categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * isChecked is stored as given; the class does not check it.
     */
    public SubCategoryItem(int categoryId, String subCategoryName, String isChecked) {
        this.categoryId = categoryId;
        this.subCategoryName = subCategoryName;
        this.isChecked = isChecked;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getSubId() {
        return subId;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }

    public String getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(String isChecked) {
        this.isChecked = isChecked;
    }
}
