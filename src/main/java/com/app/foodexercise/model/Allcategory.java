/*
 * Holds one category's name and picture reference as Gson fills them from JSON; either stays null
 * when its key is missing from the reply.
 */
package com.app.foodexercise.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one entry of the "allcategories" array.
 */
public class Allcategory {

    @SerializedName("catname")
    @Expose
    private String catname;
    @SerializedName("catimage")
    @Expose
    private String catimage;

    public String getCatname() {
        return catname;
    }

    public String getCatimage() {
        return catimage;
    }

}
