/*
 * Local holder for a question being composed together with one of its steps. newStep and
 * newStepimage replace the current step's text and image just as setStep and setStepimage do, so
 * either pair may be used.
 */
package com.app.foodexercise.model;

public class NewQuestion {

    String question;
    String questionimagename;
    String step;
    String stepimage;
    int stepno;
    int no;

    /**
     * Argument order differs from field order: questionimagename comes last, after stepno, so
     * positional calls must follow this signature rather than the field list.
     */
    public NewQuestion(String question, String step, String stepimage, int stepno, String questionimagename)
    {
        this.question = question;
        this.step = step;
        this.stepimage = stepimage;
        this.stepno = stepno;
        this.questionimagename = questionimagename;
    }

    public String getQuestion() { return question; }

    public void setQuestion(String question) {
        this.question = question;
    }
    public String getQuestionimagename() { return questionimagename; }

    public void setQuestionimagename(String questionimagename) {
        this.questionimagename = questionimagename;
    }

    public String getStep() { return step; }

    public void setStep(String step) {
        this.step = step;
    }

    public String getStepimage() { return stepimage; }

    public void setStepimage(String stepimage) {
        this.stepimage = stepimage;
    }

    public int getStepno() { return stepno; }

    public void setStepno(int stepno) {
        this.stepno = stepno;
    }


    public void newStep(String step) {
        this.step = step;
    }

    public void newStepimage(String stepimage) {
        this.stepimage = stepimage;
    }
}
