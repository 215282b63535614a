/*
 * Wraps the step-list response that getsteps returns for one qid, with Gson filling the Allstep
 * list and the success string.
 */
package com.app.foodexercise.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoadSteps {

    /**
     * Left null when the key is absent from the JSON.
     */
    @SerializedName("allsteps")
    @Expose
    private List<Allstep> allsteps = null;
    @SerializedName("success")
    @Expose
    private String success;

    public List<Allstep> getAllsteps() {
        return allsteps;
    }

    public void setAllsteps(List<Allstep> allsteps) {
        this.allsteps = allsteps;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

}
