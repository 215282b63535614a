/*
 * Holds one step of a question as Gson reads it from a JSON response. Each field is bound to its
 * JSON key by @SerializedName and kept as the raw string the server sent, and LoadSteps carries a
 * list of these.
 */
package com.app.foodexercise.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Allstep {

    @SerializedName("sid")
    @Expose
    private String sid;
    @SerializedName("step")
    @Expose
    private String step;
    @SerializedName("stepimage")
    @Expose
    private String stepimage;
    @SerializedName("qid")
    @Expose
    private String qid;
    /**
     * The step number stays text, so ordering by it needs parsing first, because as strings "10"
     * sorts before "2".
     */
    @SerializedName("stepno")
    @Expose
    private String stepno;

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public String getStepimage() {
        return stepimage;
    }

    public void setStepimage(String stepimage) {
        this.stepimage = stepimage;
    }

    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }
    public String getStepno() {
        return stepno;
    }

    public void setStepno(String stepno) {
        this.stepno = stepno;
    }

}
