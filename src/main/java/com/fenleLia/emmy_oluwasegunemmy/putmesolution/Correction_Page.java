/*
 * Reviews marked answers one question at a time from the putd table. Each loader queries for the
 * row whose question_no equals current_question and, when a row comes back, pushes its eleven
 * columns as HTML into eleven WebViews. onCreate opens the database, wires Next and Previous,
 * shows question 1 through loadcorrections and then requests a banner ad. Next and Previous move
 * the shared current_question counter and reload, and when no row matches, the views keep what
 * they showed before.
 */
package com.fenleLia.emmy_oluwasegunemmy.putmesolution;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Correction_Page extends AppCompatActivity {
    /**
     * There is one WebView per column of a putd row; the last five get a label such as "Answer: "
     * in front of the stored text.
     */
    WebView Comprehension,question,option_a,option_b,option_c,option_d,answer_sele,answer,remark,score,explanation;
    /**
     * Holds the question_no being shown; all three loaders and both buttons read and change it.
     */
    int current_question = 1;

    private MyDBHandler myhelper;
    private SQLiteDatabase MysqlItDb;

    Button Next,Previous;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_correction__page);

        Comprehension = findViewById(R.id.comprehension);
        question = findViewById(R.id.Question);
        option_a = findViewById(R.id.Option_a);
        option_b= findViewById(R.id.Option_b);
        option_c= findViewById(R.id.Option_c);
        option_d= findViewById(R.id.Option_d);
        answer_sele= findViewById(R.id.answer_sele);
        answer= findViewById(R.id.answer);
        remark= findViewById(R.id.remark);
        score= findViewById(R.id.score);
        explanation= findViewById(R.id.explanation);

        Next = findViewById(R.id.Next);
        Previous = findViewById(R.id.Previous);

        // Opens the database named UNITYWEB, version 1, through MyDBHandler; the one writable
        // handle is kept and reused by every query on this screen.
        myhelper = new MyDBHandler(this,"UNITYWEB",null,1);
        MysqlItDb = myhelper.getWritableDatabase();

        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Past the last question the counter comes back, so Next stays on the last row.
                current_question++;
                // The counter goes into the SQL text inside quotes, for example question_no = '3'
                // for the third question.
                String query = "Select * FROM putd WHERE  question_no = '"+current_question+"'";
                Cursor c = MysqlItDb.rawQuery(query,null);
                // moveToFirst is false when no row has this number, and the else branch undoes the
                // step; with rows 1 to 5 and question 5 on screen, Next tries 6, finds nothing and
                // returns the counter to 5.
                if(c.moveToFirst()){

                    // An empty base URL and the text/html type make each WebView render the stored
                    // column as HTML markup rather than plain text.
                    Comprehension.loadDataWithBaseURL("",c.getString(c.getColumnIndex("comprehension")), "text/html", "UTF-8", "");
                    question.loadDataWithBaseURL("",c.getString(c.getColumnIndex("questions")), "text/html", "UTF-8", "");
                    option_a.loadDataWithBaseURL("",c.getString(c.getColumnIndex("option_A")), "text/html", "UTF-8", "");
                    option_b.loadDataWithBaseURL("",c.getString(c.getColumnIndex("option_B")), "text/html", "UTF-8", "");
                    option_c.loadDataWithBaseURL("",c.getString(c.getColumnIndex("option_C")), "text/html", "UTF-8", "");
                    option_d.loadDataWithBaseURL("",c.getString(c.getColumnIndex("option_D")), "text/html", "UTF-8", "");
                    answer_sele.loadDataWithBaseURL("","Option Selected: "+c.getString(c.getColumnIndex("answer_selected")), "text/html", "UTF-8", "");
                    answer.loadDataWithBaseURL("","Answer: "+c.getString(c.getColumnIndex("answer")), "text/html", "UTF-8", "");
                    remark.loadDataWithBaseURL("","Remark: "+c.getString(c.getColumnIndex("remark")), "text/html", "UTF-8", "");
                    score.loadDataWithBaseURL("","Score: "+c.getString(c.getColumnIndex("score")), "text/html", "UTF-8", "");
                    explanation.loadDataWithBaseURL("","Explanation: "+c.getString(c.getColumnIndex("explanation")), "text/html", "UTF-8", "");

                } else {
                    current_question--;
                }
                // The cursor is closed on both branches, so each click releases its cursor.
                c.close();

            }
        });

        Previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counter stops at 1, the first question.
                if (current_question > 1){
                    current_question--;
                }

                // This query runs even when the counter was already 1, so Previous on the first
                // question reloads question 1 unchanged.
                String query = "Select * FROM putd WHERE  question_no = '"+current_question+"'";
                Cursor c = MysqlItDb.rawQuery(query,null);
                if(c.moveToFirst()){
                    Comprehension.loadDataWithBaseURL("",c.getString(c.getColumnIndex("comprehension")), "text/html", "UTF-8", "");
                    question.loadDataWithBaseURL("",c.getString(c.getColumnIndex("questions")), "text/html", "UTF-8", "");
                    option_a.loadDataWithBaseURL("",c.getString(c.getColumnIndex("option_A")), "text/html", "UTF-8", "");
                    option_b.loadDataWithBaseURL("",c.getString(c.getColumnIndex("option_B")), "text/html", "UTF-8", "");
                    option_c.loadDataWithBaseURL("",c.getString(c.getColumnIndex("option_C")), "text/html", "UTF-8", "");
                    option_d.loadDataWithBaseURL("",c.getString(c.getColumnIndex("option_D")), "text/html", "UTF-8", "");
                    answer_sele.loadDataWithBaseURL("","Option Selected: "+c.getString(c.getColumnIndex("answer_selected")), "text/html", "UTF-8", "");
                    answer.loadDataWithBaseURL("","Answer: "+c.getString(c.getColumnIndex("answer")), "text/html", "UTF-8", "");
                    remark.loadDataWithBaseURL("","Remark: "+c.getString(c.getColumnIndex("remark")), "text/html", "UTF-8", "");
                    score.loadDataWithBaseURL("","Score: "+c.getString(c.getColumnIndex("score")), "text/html", "UTF-8", "");
                    explanation.loadDataWithBaseURL("","Explanation: "+c.getString(c.getColumnIndex("explanation")), "text/html", "UTF-8", "");

                }
                c.close();
            }
        });




        // This call must come after MysqlItDb and all the WebViews are set up above, since it
        // reads both.
        loadcorrections();

        // Load an ad into the AdView.
        AdView adView = findViewById(R.id.adView);
        // Builds a default request tagged with a request agent string and loads it into the
        // layout's adView, after the first question has been drawn.
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        adView.loadAd(adRequest);
    }
    public void loadcorrections() {

        // Resets the counter, so whatever question was shown, the page returns to the first one.
        current_question =1;
        String query = "Select * FROM putd WHERE  question_no = '"+current_question+"'";
        Cursor c = MysqlItDb.rawQuery(query,null);
        // If the putd table is empty or has no row numbered 1, the views stay blank.
        if(c.moveToFirst()){


            Comprehension.loadDataWithBaseURL("",c.getString(c.getColumnIndex("comprehension")), "text/html", "UTF-8", "");
            question.loadDataWithBaseURL("",c.getString(c.getColumnIndex("questions")), "text/html", "UTF-8", "");
            option_a.loadDataWithBaseURL("",c.getString(c.getColumnIndex("option_A")), "text/html", "UTF-8", "");
            option_b.loadDataWithBaseURL("",c.getString(c.getColumnIndex("option_B")), "text/html", "UTF-8", "");
            option_c.loadDataWithBaseURL("",c.getString(c.getColumnIndex("option_C")), "text/html", "UTF-8", "");
            option_d.loadDataWithBaseURL("",c.getString(c.getColumnIndex("option_D")), "text/html", "UTF-8", "");
            answer_sele.loadDataWithBaseURL("","Option Selected: "+c.getString(c.getColumnIndex("answer_selected")), "text/html", "UTF-8", "");
            answer.loadDataWithBaseURL("","Answer: "+c.getString(c.getColumnIndex("answer")), "text/html", "UTF-8", "");
            remark.loadDataWithBaseURL("","Remark: "+c.getString(c.getColumnIndex("remark")), "text/html", "UTF-8", "");
            score.loadDataWithBaseURL("","Score: "+c.getString(c.getColumnIndex("score")), "text/html", "UTF-8", "");
            explanation.loadDataWithBaseURL("","Explanation: "+c.getString(c.getColumnIndex("explanation")), "text/html", "UTF-8", "");

        }
        c.close();
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_correction__page, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // action_settings is consumed with no action, and any other item goes to the superclass
        // handler.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
