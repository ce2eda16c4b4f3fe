package com.qualevan.viguard.data.model;

import com.qualevan.viguard.customview.TriStatesCheckBox;

import java.util.ArrayList;

/**
 * One category row of the filter lists, with its subcategories (null when it has none) and the
 * tri-state of its check box, UNCHECKED until set.
 */
public class DataItem {
    /**
     * Subcategories keep their own id in their categoryId, not this one.
     */
    private int categoryId;
    private String categoryName;
    /**
     * The list is held as given, so changes made through getSubCategory change this item too.
     */
    private ArrayList<SubCategoryItem> subCategory;
    private TriStatesCheckBox.State state = TriStatesCheckBox.State.UNCHECKED;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public ArrayList<SubCategoryItem> getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(ArrayList<SubCategoryItem> subCategory) {
        this.subCategory = subCategory;
    }

    public TriStatesCheckBox.State getState() {
        return state;
    }

    /**
     * Null is accepted and replaces the UNCHECKED default.
     */
    public void setState(TriStatesCheckBox.State state) {
        this.state = state;
    }
}
