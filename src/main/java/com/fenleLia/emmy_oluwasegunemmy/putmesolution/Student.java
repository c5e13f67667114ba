/*
 * Extends Questions with the student's chosen answer, its remark, score and option code, and the
 * row id read from _id. MyDBHandler stores and returns these. The JSON constructor fills the
 * question fields through super before reading the extra keys.
 */
package com.fenleLia.emmy_oluwasegunemmy.putmesolution;

import org.json.JSONObject;

/**
 * A row of table putd: a question with the answer the student selected, its remark and score.
 */
public class Student extends Questions {

    private int studentID;
    private String answer_selected, remark, score, option_code_answer_selected;

    public Student() {
    }

    /**
     * Reads the question's keys as Questions does, and _id, answer_selected, remark, score and
     * option_code_answer_selected.
     */
    public Student(JSONObject object) {
        super(object);
        // A missing _id gives 0.
        studentID = object.optInt("_id");
        answer_selected = object.optString("answer_selected");
        remark = object.optString("remark");
        score = object.optString("score");
        option_code_answer_selected = object.optString("option_code_answer_selected");
    }

    public int getStudentID() {
        return studentID;
    }

    public void setStudentID(int studentID) {
        this.studentID = studentID;
    }

    /**
     * Writes the inherited field, which Questions only exposes for reading.
     */
    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getAnswer_selected() {
        return answer_selected;
    }

    public String getRemark() {
        return remark;
    }

    public String getScore() {
        return score;
    }

    public String getOption_code_answer_selected() {
        return option_code_answer_selected;
    }
}
