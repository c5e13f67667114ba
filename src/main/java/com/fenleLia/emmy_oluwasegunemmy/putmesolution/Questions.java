/*
 * Holds one past question. The JSON constructor copies each key of a server object into a field
 * once, and the getters only read them. Choose_Subject_Ilorin builds one per element of the
 * server's array, and Student extends it to add the saved answer, reading the same keys through
 * super.
 */
package com.fenleLia.emmy_oluwasegunemmy.putmesolution;

import org.json.JSONObject;

/**
 * One past question as the exam server sends it.
 */
public class Questions {

    /**
     * Fields are package-private so Student can write them, as its setSubject does.
     */
    String subject, year, exam_type, instruction, comprehension, question;
    String option_A, option_B, option_C, option_D, answer, explanation;
    String option_code1, option_code2, option_code3, option_code4, question_no;
    int option_code_answer;

    /**
     * Leaves every String null and option_code_answer 0, unlike the JSON constructor, whose
     * optString calls never give null.
     */
    public Questions() {
    }

    /**
     * Reads the fields from one object of the server's reply; a missing key gives "" (0 for the
     * answer's option code).
     */
    public Questions(JSONObject object) {
        subject = object.optString("subject");
        year = object.optString("year");
        exam_type = object.optString("exam_type");
        instruction = object.optString("instruction");
        comprehension = object.optString("comprehension");
        // The key is questions, plural, though the field and getter are singular.
        question = object.optString("questions");
        option_A = object.optString("option_A");
        option_B = object.optString("option_B");
        option_C = object.optString("option_C");
        option_D = object.optString("option_D");
        answer = object.optString("answer");
        explanation = object.optString("explanation");
        option_code1 = object.optString("option_code1");
        option_code2 = object.optString("option_code2");
        option_code3 = object.optString("option_code3");
        option_code4 = object.optString("option_code4");
        question_no = object.optString("question_no");
        // optInt also accepts a numeric string such as "3"; a value that is not a number gives 0,
        // the same as a missing key.
        option_code_answer = object.optInt("option_code_answer");
    }

    public String getSubject() {
        return subject;
    }

    public String getYear() {
        return year;
    }

    public String getExam_type() {
        return exam_type;
    }

    public String getInstruction() {
        return instruction;
    }

    public String getComprehension() {
        return comprehension;
    }

    public String getQuestion() {
        return question;
    }

    public String getOption_A() {
        return option_A;
    }

    public String getOption_B() {
        return option_B;
    }

    public String getOption_C() {
        return option_C;
    }

    public String getOption_D() {
        return option_D;
    }

    public String getAnswer() {
        return answer;
    }

    public String getExplanation() {
        return explanation;
    }

    public String getOption_code1() {
        return option_code1;
    }

    public String getOption_code2() {
        return option_code2;
    }

    public String getOption_code3() {
        return option_code3;
    }

    public String getOption_code4() {
        return option_code4;
    }

    public String getQuestion_no() {
        return question_no;
    }

    public int getOption_code_answer() {
        return option_code_answer;
    }
}
