package com.app.foodexercise.model.newquestion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson reply of insertnewquestion.php and insertstep.php: the id of the question posted to.
 */
public class NewQuestionLogs {

    /**
     * Null when the reply carries no "qid".
     */
    @SerializedName("qid")
    @Expose
    private String qid;

    public String getQid() {
        return qid;
    }

}
