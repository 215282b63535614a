/*
 * Plain holder that pairs a category name with its image name, set through the two-argument
 * constructor or the setters.
 */
package com.app.foodexercise.model;

public class NewMenu {

    String categoryname;
    String categoryimage;


    public NewMenu(String categoryname)
    {
    }
    public NewMenu(String categoryname, String categoryimage)
    {
        this.categoryname = categoryname;
        this.categoryimage = categoryimage;
    }

    /**
     * Getter and setter names differ (getcategoryname versus setMenucategoryname), so search for
     * both forms when renaming.
     */
    public String getcategoryname() { return categoryname; }

    public void setMenucategoryname(String categoryname) {
        this.categoryname = categoryname;
    }
    public String getcategoryimage() { return categoryimage; }

    public void setMenucategoryimage(String categoryimage) {
        this.categoryimage = categoryimage;
    }
}
