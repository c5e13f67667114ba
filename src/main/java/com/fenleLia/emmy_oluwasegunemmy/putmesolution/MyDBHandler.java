/*
 * Keeps exam questions and a user's answers in one SQLite table, putd, through Android's
 * SQLiteOpenHelper. The helper runs onCreate to build the table the first time the database is
 * opened. addHandler copies one Student's fields into a new row. loadHandler and findHandler look
 * rows up by question_no, and updateHandler records the selected answer, remark and score for a
 * question. Each method gets the writable database itself, and addHandler, loadHandler and
 * findHandler close it before returning.
 */
package com.fenleLia.emmy_oluwasegunemmy.putmesolution;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MyDBHandler extends SQLiteOpenHelper {

    //DATABASE VERSION
    private static final int DATABASE_VERSION =1;
    //DATABASE NAME
    private static final String DATABASE_NAME = "MY_PUTME.db";
    //DATABASE TABLE
    public static final String TABLE_NAME = "putd";
    //DATABASE COLUMNS
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_SUBJECT = "subject";
    public static final String COLUMN_YEAR = "year";
    public static final String COLUMN_EXAM_TYPE = "exam_type";
    public static final String COLUMN_INSTRUCTION= "instruction";
    public static final String COLUMN_COMPREHENSION= "comprehension";
    public static final String COLUMN_QUESTIONS = "questions";
    public static final String COLUMN_OPTION_A = "option_a";
    public static final String COLUMN_OPTION_B = "option_b";
    public static final String COLUMN_OPTION_C = "option_c";
    public static final String COLUMN_OPTION_D = "option_d";
    public static final String COLUMN_ANSWER = "answer";
    public static final String COLUMN_EXPLANATION = "explanation";
    public static final String COLUMN_OPTION_CODE1 = "option_code1";
    public static final String COLUMN_OPTION_CODE2 = "option_code2";
    public static final String COLUMN_OPTION_CODE3 = "option_code3";
    public static final String COLUMN_OPTION_CODE4 = "option_code4";
    public static final String COLUMN_QUESTION_NO = "question_no";
    public static final String COLUMN_OPTION_CODE_ANSWER = "option_code_answer";
    public static final String COLUMN_ANSWER_SELECTED = "answer_selected";
    public static final String COLUMN_REMARK = "remark";
    public static final String COLUMN_SCORE = "score";
    public static final String COLUMN_OPTION_CODE_ANSWER_SELECTED = "option_code_answer_selected";
    //CONSTRUTER
    public MyDBHandler(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        // The file name and schema version come from the caller, so they decide which database
        // file is opened and when onCreate or onUpgrade runs.
        super(context, name, factory, version);
    }
    //CREATING DATABASE
    public void onCreate(SQLiteDatabase db) {
        // Column positions follow the inline numbers, which the cursor indexes rely on: 0 is _id
        // and 1 is subject. The five columns on the last line sit at positions 18 to 22. The
        // option columns are declared as option_A to option_D, while the constants use lower case;
        // SQLite column names are case-insensitive, so both refer to the same column.
        String CREATE_PRODUCTS_TABLE = "create table putd("+
        "_id integer primary key, " + //0
        "subject text, "+ //1
        "year text, "+//2
        "instruction text, "+   //3
        "comprehension text, " +//4
        "questions text, " +//5
        "option_A text, " +//6
        "option_B text, " +//7
        "option_C text, " +//8
        "option_D text, " +//9
        "answer text, " +//10
        "explanation text,  " +//11
        "question_no text, " +//12
        "option_code_answer text," +//13
        "answer_selected text, " +//14
        "remark text, " +//15
        "score text, " +//16
        "option_code_answer_selected text, " +//17
        "exam_type text, option_code1 text, option_code2 text, option_code3 text, option_code4 text)";
        db.execSQL(CREATE_PRODUCTS_TABLE);
    }

    //UPDATING DATABASE

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int
            newVersion) {
    }

    /**
     * Builds one text line per row whose question_no matches, as the _id, a space, then the
     * subject. For example, rows (3, Maths) and (9, Maths) give "3 Maths" and "9 Maths" on
     * separate lines. It returns an empty string when nothing matches.
     */
    public String loadHandler(String question_no) {

        String result = "";
        String query = "Select * from  putd where question_no = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(question_no)});
        while (cursor.moveToNext()) {
            int result_0 = cursor.getInt(0);
            String result_1 = cursor.getString(1);
            result += String.valueOf(result_0) + " " + result_1 +
                    System.getProperty("line.separator");
        }
        cursor.close();
        db.close();

        return result;
    }


   public void addHandler(Student student) {
        ContentValues values = new ContentValues();
        // _id is an integer primary key, so inserting a student ID that is already stored makes
        // insert return -1 instead of adding a row.
        values.put(COLUMN_ID, student.getStudentID());
        values.put(COLUMN_SUBJECT, student.getSubject());
       values.put(COLUMN_YEAR, student.getYear());
        values.put(COLUMN_EXAM_TYPE, student.getExam_type());
        values.put(COLUMN_INSTRUCTION, student.getInstruction());
        values.put(COLUMN_COMPREHENSION, student.getComprehension());
        values.put(COLUMN_QUESTIONS, student.getQuestion());
        values.put(COLUMN_OPTION_A, student.getOption_A());
        values.put(COLUMN_OPTION_B, student.getOption_B());
        values.put(COLUMN_OPTION_C, student.getOption_C());
        values.put(COLUMN_OPTION_D, student.getOption_D());
       values.put(COLUMN_ANSWER, student.getAnswer());
       values.put(COLUMN_EXPLANATION, student.getExplanation());

        values.put(COLUMN_OPTION_CODE1, student.getOption_code1());
        values.put(COLUMN_OPTION_CODE2, student.getOption_code2());
        values.put(COLUMN_OPTION_CODE3, student.getOption_code3());
        values.put(COLUMN_OPTION_CODE4, student.getOption_code4());

        values.put(COLUMN_QUESTION_NO, student.getQuestion_no());
        values.put(COLUMN_OPTION_CODE_ANSWER, student.getOption_code_answer());
        values.put(COLUMN_ANSWER_SELECTED, student.getAnswer_selected());
        values.put(COLUMN_REMARK, student.getRemark());
        values.put(COLUMN_SCORE, student.getScore());
        values.put(COLUMN_OPTION_CODE_ANSWER_SELECTED, student.getOption_code_answer_selected());

        SQLiteDatabase db = getWritableDatabase();
        // A null column hack is allowed here because values always holds entries.
        db.insert(TABLE_NAME,
        null, values);
        // close database
        db.close();
    }

    /**
     * Only _id and subject are read from the first matching row. Every other field of the returned
     * Student keeps whatever a new Student holds.
     */
    public Student findHandler(String question_no) {

        String query = "Select * FROM putd WHERE  " + COLUMN_QUESTION_NO + " = ?";
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(question_no)});
        Student student = new Student();
        if (cursor.moveToFirst()) {
            cursor.moveToFirst();

            // _id is read as a string and parsed, which works because the column only stores
            // integers.
            student.setStudentID(Integer.parseInt(cursor.getString(0)));

            student.setSubject(cursor.getString(1));
            cursor.close();
        } else {
            // Null signals that no row has this question_no, so callers must check before use.
            student = null;
            cursor.close();
        }
        db.close();

        return student;
    }

    public boolean updateHandler(int ID, String answer_selected, String remark, String score, String option_code_answer_selected) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues args = new ContentValues();
        // Writes the same value the row is matched on. An int put into this TEXT column is stored
        // as text, so 7 becomes '7'.
        args.put(COLUMN_QUESTION_NO, ID);
        args.put(COLUMN_ANSWER_SELECTED, answer_selected);
        args.put(COLUMN_REMARK, remark);
        args.put(COLUMN_SCORE, score);
        args.put(COLUMN_OPTION_CODE_ANSWER_SELECTED, option_code_answer_selected);

        // Because question_no has TEXT affinity, SQLite compares it with the bare number as text,
        // so ID 7 matches a row stored with '7'. The result is true when at least one row changed.
        return db.update("putd", args, COLUMN_QUESTION_NO + "=" + ID, null) > 0;
    }

}
