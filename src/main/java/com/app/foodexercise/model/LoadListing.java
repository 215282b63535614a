/*
 * Wraps a question-list response: Gson fills the list from the "allquestions" key and the status
 * from "success", and callers read both through the getters.
 */
package com.app.foodexercise.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoadListing {

    /**
     * Stays null, not empty, when the response has no "allquestions" key, so check it before
     * iterating.
     */
    @SerializedName("allquestions")
    @Expose
    private List<Allquestion> allquestions = null;
    @SerializedName("success")
    @Expose
    private String success;

    public List<Allquestion> getAllquestions() {
        return allquestions;
    }

    public void setAllquestions(List<Allquestion> allquestions) {
        this.allquestions = allquestions;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

}
