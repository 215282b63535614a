/*
 * Holds a question with one step, plus the poster's phone and display name. It is declared as the
 * response type of Retrofit2.updatestatus. None of its fields carries @SerializedName, so response
 * keys are matched against the field names exactly as written.
 */
package com.app.foodexercise.model;

public class NewQuestionFinal {
    String question;
    String step;
    int stepno;
    int no;
    String phone;
    String displayname;

    /**
     * stepno is an int here, unlike the string step numbers in Allstep, so moving a value between
     * the two needs parsing.
     */
    public NewQuestionFinal(String question, String step, int stepno, String phone, String displayname) {
        this.question = question;
        this.step = step;
        this.stepno = stepno;
        this.phone = phone;
        this.displayname = displayname;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public int getStepno() {
        return stepno;
    }

    public void setStepno(int stepno) {
        this.stepno = stepno;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDisplayname() {
        return displayname;
    }

    public void setDisplayname(String displayname) {
        this.displayname = displayname;
    }
}
