/*
 * Robolectric tests of the question flow against TestServer, which is started before each test.
 * Picking a subject shows its questions or a Toast, and each chosen option is saved to the putd
 * table and restored when a page is bound again. The corrections page steps through saved answers,
 * and createDatabase makes the POST_UTME table. Results arrive from a worker thread, so tests wait
 * with TestServer.await rather than asserting at once.
 */
package com.fenleLia.emmy_oluwasegunemmy.putmesolution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ExamTest {

    @Before
    public void startServer() throws Exception {
        TestServer.start();
    }

    /**
     * Picks the subject on a new Choose_Subject_Ilorin and waits for its questions or a Toast.
     */
    private static Choose_Subject_Ilorin pick(int subject) throws Exception {
        final Choose_Subject_Ilorin activity = Robolectric.setupActivity(Choose_Subject_Ilorin.class);
        ListView subjects = activity.findViewById(R.id.subjects);
        // performItemClick with a null view still calls the listener, which reads the item at that
        // position; position 2 is Physics, which has no questions, as
        // aSubjectWithNoQuestionsSaysSo checks.
        subjects.performItemClick(null, subject, 0);
        // Either outcome ends the wait, so each test must then assert which one happened.
        TestServer.await(() -> activity.recyclerView.getAdapter() != null || ShadowToast.shownToastCount() > 0);
        return activity;
    }

    private static String shown(WebView view) {
        // Reads back the HTML last passed to loadDataWithBaseURL, which is how the question and
        // options reach their WebViews.
        return shadowOf(view).getLastLoadDataWithBaseURL().data;
    }

    private static String row(String question_no) {
        Cursor c = new MyDBHandler(RuntimeEnvironment.getApplication(), "UNITYWEB", null, 1).getReadableDatabase()
                .rawQuery("select answer_selected, remark, score, option_code_answer_selected from putd where question_no = ?", new String[]{question_no});
        assertTrue(c.moveToFirst());
        // Exactly one row per question_no: a second choice must update the row, not add one.
        assertEquals(1, c.getCount());
        return c.getString(0) + " " + c.getString(1) + " " + c.getString(2) + " " + c.getString(3);
    }

    @Test
    public void aSubjectsQuestionsShowAndEachChoiceIsSaved() throws Exception {
        RecyclerView questions = pick(0).recyclerView;
        ProductsAdapter adapter = (ProductsAdapter) questions.getAdapter();
        assertEquals(3, adapter.getItemCount());
        ProductsAdapter.ProductViewHolder first = (ProductsAdapter.ProductViewHolder) questions.findViewHolderForAdapterPosition(0);
        assertEquals("The manager was ADAMANT about the new rules.", shown(first.question));
        assertEquals("firm", shown(first.option_b));

        first.option_a_btn.performClick();
        // Each string is answer_selected, remark, score and option code: a wrong choice scores 0,
        // the correct one 2, and the code follows the option, 1 for A and 2 for B.
        assertEquals("unsure Wrong 0 1", row("1"));
        first.option_b_btn.performClick();
        assertEquals("firm Correct 2 2", row("1"));
        // Choosing B clears A, so the options act as one group.
        assertFalse(first.option_a_btn.isChecked());

        // A fresh holder bound to the same question restores the saved choice from the table.
        ProductsAdapter.ProductViewHolder again = adapter.createViewHolder(questions, 0);
        adapter.bindViewHolder(again, 0);
        assertTrue(again.option_b_btn.isChecked());
        assertFalse(again.option_a_btn.isChecked());

        // A recycled page bound to a question with no saved choice shows none checked.
        adapter.bindViewHolder(first, 1);
        assertFalse(first.option_b_btn.isChecked());
    }

    @Test
    public void aSubjectWithNoQuestionsSaysSo() throws Exception {
        assertNull(pick(2).recyclerView.getAdapter());
        assertEquals("No questions for Physics yet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theInterstitialShowsOnceTheQuestionsShow() throws Exception {
        pick(1);
        TestServer.await(() -> !ShadowLog.getLogsForTag("Ads").isEmpty());
        assertEquals("interstitial ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX shown", ShadowLog.getLogsForTag("Ads").get(0).msg);
    }

    @Test
    public void correctionsStepThroughTheSavedAnswers() throws Exception {
        Choose_Subject_Ilorin subjects = Robolectric.setupActivity(Choose_Subject_Ilorin.class);
        subjects.corrections.performClick();
        assertEquals(Correction_Page.class.getName(), shadowOf(subjects).getNextStartedActivity().getComponent().getClassName());

        MyDBHandler handler = new MyDBHandler(RuntimeEnvironment.getApplication(), "UNITYWEB", null, 1);
        // Three rows, question_no 1 to 3, let the walk below reach both ends; only _id, questions
        // and question_no are set.
        for (int i = 1; i <= 3; i++) {
            handler.addHandler(new Student(new JSONObject().put("_id", i).put("questions", "Q" + i).put("question_no", String.valueOf(i))));
        }
        Correction_Page page = Robolectric.setupActivity(Correction_Page.class);
        assertEquals("Q1", shown(page.question));
        // Next twice, Next past the end, Previous twice, Previous at 1, Next.
        String seen = "";
        for (Button button : new Button[]{page.Next, page.Next, page.Next, page.Previous, page.Previous, page.Previous, page.Next}) {
            button.performClick();
            seen += shown(page.question) + " ";
        }
        assertEquals("Q2 Q3 Q3 Q2 Q1 Q1 Q2 ", seen);
        // Correction_Page also requests a banner, which is logged under the Ads tag.
        assertEquals("banner requested by android_studio:ad_template", ShadowLog.getLogsForTag("Ads").get(0).msg);
        // The settings item is handled by the page, so onOptionsItemSelected returns true.
        assertTrue(page.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings)));
    }

    @Test
    public void createDatabaseMakesTheLocalQuestionTable() {
        Application app = RuntimeEnvironment.getApplication();
        new ProductsAdapter(app, new ArrayList<Questions>()).createDatabase();
        Cursor c = app.openOrCreateDatabase("MY_PUTME_DB", Context.MODE_PRIVATE, null).rawQuery("select * from POST_UTME", null);
        // Only the column count of POST_UTME is checked, 23, not the column names.
        assertEquals(23, c.getColumnCount());
    }
}
