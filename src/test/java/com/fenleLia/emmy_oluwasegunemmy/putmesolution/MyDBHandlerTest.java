/*
 * Checks MyDBHandler against the putd table in the UNITYWEB database: adding Student rows, finding
 * one by question_no, loading it as text, and updating the saved answer.
 */
package com.fenleLia.emmy_oluwasegunemmy.putmesolution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyDBHandlerTest {

    @Test
    public void answerRecordsAreAddedFoundLoadedAndUpdated() throws Exception {
        MyDBHandler handler = new MyDBHandler(RuntimeEnvironment.getApplication(), "UNITYWEB", null, 1);
        handler.addHandler(new Student(new JSONObject().put("_id", 7).put("subject", "English").put("exam_type", "Post-UTME").put("question_no", "1").put("option_code1", "1")));
        handler.addHandler(new Student(new JSONObject().put("_id", 8).put("subject", "Mathematics").put("question_no", "2").put("option_code_answer", 4)));

        // findHandler looks up by question_no, so 2 returns the row whose _id is 8.
        Student found = handler.findHandler("2");
        assertEquals(8, found.getStudentID());
        assertEquals("Mathematics", found.getSubject());
        // loadHandler gives the row's _id and subject separated by a space, ending with the
        // platform's line separator.
        assertEquals("8 Mathematics" + System.getProperty("line.separator"), handler.loadHandler("2"));

        // The first argument is also a question_no: 2 updates the row with _id 8, and
        // option_code_answer keeps the 4 stored at insert.
        assertTrue(handler.updateHandler(2, "36", "Correct", "2", "4"));
        Cursor row = handler.getReadableDatabase().rawQuery("select answer_selected, remark, score, option_code_answer_selected, option_code_answer from putd where _id = 8", null);
        assertTrue(row.moveToFirst());
        assertEquals("36 Correct 2 4 4", row.getString(0) + " " + row.getString(1) + " " + row.getString(2) + " " + row.getString(3) + " " + row.getString(4));

        assertNull(handler.findHandler("9"));
    }
}
