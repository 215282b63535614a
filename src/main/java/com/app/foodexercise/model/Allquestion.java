package com.app.foodexercise.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one entry of the "allquestions" array; the id is kept as a string.
 */
public class Allquestion {

    /**
     * Gson sets these by reflection, so there are no setters; a missing key leaves null.
     */
    @SerializedName("qid")
    @Expose
    private String qid;
    @SerializedName("question")
    @Expose
    private String question;
    @SerializedName("questionimage")
    @Expose
    private String questionimage;

    public String getQid() {
        return qid;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestionimage() {
        return questionimage;
    }

}
