/*
 * Wraps the category list Gson reads from the reply; getAllcategories gives null when the reply
 * has no allcategories key.
 */
package com.app.foodexercise.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson response for getcategories.php.
 */
public class LoadCategories {

    @SerializedName("allcategories")
    @Expose
    private List<Allcategory> allcategories = null;

    public List<Allcategory> getAllcategories() {
        return allcategories;
    }

}
