/*
 * Shows past exam questions in a RecyclerView, one row per Questions item, and saves each answer
 * the user taps into a local SQLite table named putd. Binding a row fills six WebViews with HTML
 * text, reads the saved choice for that question_no to tick the matching radio button, and
 * attaches one click listener per option. Each listener scores the tap against the item's correct
 * option code and then either updates the existing putd row or inserts a full one. The database
 * handle used here is opened when a ViewHolder is built, so it is always set before the first
 * bind. A separate method opens another database and creates a POST_UTME table, and another loads
 * and shows an interstitial ad.
 */
package com.fenleLia.emmy_oluwasegunemmy.putmesolution;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioButton;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

public class ProductsAdapter extends RecyclerView.Adapter<ProductsAdapter.ProductViewHolder> {

    /**
     * Context used to inflate rows, open databases and build the ad; set once in the constructor.
     */
    private Context mCtx;
    /**
     * The caller's list object is kept, not copied, so row count and content follow whatever the
     * caller does to it.
     */
    private List<Questions> productList;
    /**
     * Helper and writable database for the putd table; both are reassigned each time a new
     * ProductViewHolder is built, and every bind and click goes through MysqlItDb.
     */
    private MyDBHandler myhelper;
    private SQLiteDatabase MysqlItDb;
    static final String URL_PRODUCTS = EndPoints.server("http://203.0.113.10/oes/unilorin.php");

    /**
     * Only stores the two arguments; no database is opened until RecyclerView asks for the first
     * view holder.
     */
    public ProductsAdapter(Context mCtx, List<Questions> productList) {
        this.mCtx = mCtx;
        this.productList = productList;
    }
    /**
     * Handle for MY_PUTME_DB; only createDatabase sets or uses it, and the question rows never
     * touch it.
     */
    private SQLiteDatabase db;
    /**
     * Inflating with a null parent means the row gets no layout params from the RecyclerView;
     * building the holder also opens the putd database as a side effect.
     */
    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //getting the product layout
       View view = LayoutInflater.from(mCtx).inflate(R.layout.activity_exam_page, null);
        //return the view holder
        return new ProductViewHolder(view);
    }

    /**
     * Builds a new interstitial each call, starts loading it, and shows it from the load callback,
     * so nothing appears until loading finishes.
     */
    public void run(){
        final InterstitialAd interstitial = new InterstitialAd(mCtx);
        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitial.loadAd(adRequest);

        // Display is driven by onAdLoaded, not by code after loadAd, so run returns at once and
        // the ad pops up later.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                displayInterstitial(interstitial);
            }
        });

    }
    /**
     * Shows the ad only when isLoaded reports true; otherwise the call does nothing.
     */
    private static void displayInterstitial(InterstitialAd interstitialAd) {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Restores the saved answer for this question before wiring the listeners, so a recycled row
     * shows the state of the item now bound and not of the one it held before.
     */
    @Override
    public void onBindViewHolder(final ProductViewHolder holder,  int position) {


        // The Questions item at this adapter position; every listener below captures it as final,
        // so each tap is scored against the item bound at the time.
        final Questions product = productList.get(position);
        // Each text field is rendered as HTML in its own WebView rather than as plain text.
        holder.Comprehension.loadDataWithBaseURL("",product.getComprehension(), "text/html", "UTF-8","");
        holder.question .loadDataWithBaseURL("",product.getQuestion(), "text/html", "UTF-8","");
        holder.option_a .loadDataWithBaseURL("",product.getOption_A(), "text/html", "UTF-8","");
        holder.option_b .loadDataWithBaseURL("",product.getOption_B(), "text/html", "UTF-8","");
        holder.option_c .loadDataWithBaseURL("",product.getOption_C(), "text/html", "UTF-8","");
        holder.option_d .loadDataWithBaseURL("",product.getOption_D(), "text/html", "UTF-8","");

        // question_no is the key that links a list item to its putd row, for both the lookup here
        // and the writes in the listeners.
        final String question_no = product.getQuestion_no();
        String query = "Select * FROM putd WHERE  question_no = ?";
        // Parameterised lookup of the saved answer; question_no is passed through String.valueOf,
        // so a null key becomes the text "null".
        Cursor c = MysqlItDb.rawQuery(query, new String[]{String.valueOf(question_no)});
        // A match means the user answered this question before; only the first matching row is
        // read.
        if(c.moveToFirst()) {
               String option_code_selected = c.getString(c.getColumnIndex("option_code_answer_selected"));
               // Stored codes map 1 to A, 2 to B, 3 to C and 4 to D, and each branch sets all four
               // buttons; any other stored code leaves the buttons as they were.
               if (option_code_selected.equals("1")){
                   holder.option_a_btn.setChecked(true);
                   holder.option_b_btn.setChecked(false);
                   holder.option_c_btn.setChecked(false);
                   holder.option_d_btn.setChecked(false);
               }
                else if (option_code_selected.equals("2")){
                   holder.option_a_btn.setChecked(false);
                   holder.option_b_btn.setChecked(true);
                   holder.option_c_btn.setChecked(false);
                   holder.option_d_btn.setChecked(false);
               }
                else if (option_code_selected.equals("3")){
                   holder.option_a_btn.setChecked(false);
                   holder.option_b_btn.setChecked(false);
                   holder.option_c_btn.setChecked(true);
                   holder.option_d_btn.setChecked(false);
               }
                else if (option_code_selected.equals("4")){
                   holder.option_a_btn.setChecked(false);
                   holder.option_b_btn.setChecked(false);
                   holder.option_c_btn.setChecked(false);
                   holder.option_d_btn.setChecked(true);
               }

        } else {
            // No saved choice: clear what a recycled row showed.
            holder.option_a_btn.setChecked(false);
            holder.option_b_btn.setChecked(false);
            holder.option_c_btn.setChecked(false);
            holder.option_d_btn.setChecked(false);
        }
        // Closed on both paths so each bind leaves no open cursor behind.
        c.close();

// Listeners are replaced on every bind, so a recycled button never keeps a listener bound to an
// earlier item.
holder.option_a_btn.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // Is the view now checked?
               boolean checked = ((RadioButton) view).isChecked();

               // Remark and score are stored as text; a right answer earns "2" and a wrong one
               // "0".
               String remark , score;

               // Check which radio button was clicked
               switch(view.getId()) {
                   // The switch fires only when the clicked view has the A button id; the listener
                   // is set on that button, so this case is the expected path.
                   case R.id.radioButton_A:
                       if (checked)
                           holder.option_b_btn.setChecked(false);
                       holder.option_c_btn.setChecked(false);
                       holder.option_d_btn.setChecked(false);

                       // Option A is code 1. Example: if getOption_code_answer returns 1, remark
                       // is "Correct" and score "2"; if it returns 3, remark is "Wrong" and score
                       // "0".
                       int selected_option = 1;
                       int correct_option = product.getOption_code_answer();
                       if(selected_option ==correct_option){
                           remark = "Correct";
                           score = "2";
                       }
                       else{
                           remark = "Wrong";
                           score = "0";
                       }

                       // The correct code is saved as text, so putd keeps both the chosen code and
                       // the right one for later comparison.
                       String question_no = product.getQuestion_no();
                       String option_code_answer_selected = "1";
                       String option_code_answer = String.valueOf(correct_option);

                       // One ContentValues serves both paths; the update path fills only the
                       // answer columns, the insert path fills the whole row.
                       ContentValues values = new ContentValues();

                       //update table here but ensure no to input primary key in the value
                       String query = "Select * FROM putd WHERE  question_no = ?";
                       // Same lookup as in bind, repeated at click time because the row may have
                       // been created by an earlier tap since the bind.
                       Cursor c = MysqlItDb.rawQuery(query, new String[]{String.valueOf(question_no)});
                       //if data don't exist in the local databaes_ insert it else update
                       if(c.moveToFirst()) {
                           // The key is read back from the stored row and used as the WHERE
                           // argument, so the update hits exactly the row that was found.
                           String check = c.getString(c.getColumnIndex("question_no"));
                           values.put("answer_selected", product.getOption_A());
                           values.put("remark", remark);
                           values.put("score", score);
                           values.put("option_code_answer_selected", option_code_answer_selected);
                           // Only the answer text, remark, score and chosen code change; question
                           // text and options saved by the first insert are left alone.
                           MysqlItDb.update("putd", values, "question_no = ?", new String[]{check});
                       }else {
                           //else we insert it here

               values.put("subject", product.getSubject());
                           values.put("year", product.getYear());
                           values.put("instruction", product.getInstruction());
                           values.put("comprehension", product.getComprehension());
                           values.put("questions", product.getQuestion());
                           values.put("option_A", product.getOption_A());
                           values.put("option_B", product.getOption_B());
                           values.put("option_C", product.getOption_C());
                           values.put("option_D", product.getOption_D());
                           values.put("answer", product.getAnswer());
                           values.put("explanation", product.getExplanation());

                           // The insert path also stores question_no, which later lookups in bind
                           // and the listeners search on.
                           values.put("question_no", product.getQuestion_no());
                           values.put("option_code_answer", option_code_answer);
                           values.put("answer_selected", product.getOption_A());
                           values.put("remark", remark);
                           values.put("score", score);
                           values.put("option_code_answer_selected", option_code_answer_selected);

                           // Insert runs only when no putd row matched, so a first tap creates the
                           // row and later taps update it.
                           MysqlItDb.insert("putd", null, values);
                       }
                       // Cursor closed after the write on either path.
                       c.close();



                       break;


               }
           }

       });
        // Same flow as option A with code 2 and the text of option B saved as the selected answer.
        holder.option_b_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Is the view now checked?
                boolean checked = ((RadioButton) view).isChecked();

               String remark , score;
                // Check which radio button was clicked
                switch(view.getId()) {
                    case R.id.radioButton_B:
                        if (checked)
                          holder.option_a_btn.setChecked(false);
                        holder.option_c_btn.setChecked(false);
                        holder.option_d_btn.setChecked(false);

                        int selected_option = 2;
                        int correct_option = product.getOption_code_answer();
                        if(selected_option ==correct_option){
                            remark = "Correct";
                            score = "2";
                        }
                        else{
                            remark = "Wrong";
                            score = "0";
                        }

                        // The item fields are copied into locals first and only the insert path
                        // reads them.
                        final String subject = product.getSubject();
                        final String year = product.getYear();
                        final String instruction = product.getInstruction();
                        final String comprehension = product.getComprehension();
                        final String question = product.getQuestion();
                        final String option_a = product.getOption_A();
                        final String option_b = product.getOption_B();
                        final String option_c = product.getOption_C();
                        final String option_d = product.getOption_D();
                        final String answer = product.getAnswer();
                        final String explanation = product.getExplanation();

                        String question_no = product.getQuestion_no();
                        String option_code_answer_selected = "2";
                        String option_code_answer = String.valueOf(correct_option);

                        ContentValues values = new ContentValues();

                        //update table here but ensure no to input primary key in the value
                        String query = "Select * FROM putd WHERE  question_no = ?";
                        Cursor c = MysqlItDb.rawQuery(query, new String[]{String.valueOf(question_no)});
                        //if data don't exist in the local databaes_ insert it else update
                        if (c.moveToFirst()) {
                            String check = c.getString(c.getColumnIndex("question_no"));
                            // A changed answer overwrites the earlier choice, so the row always
                            // holds the latest tap and its score.
                            values.put("answer_selected", product.getOption_B());
                            values.put("remark", remark);
                            values.put("score", score);
                            values.put("option_code_answer_selected", option_code_answer_selected);
                            // Example: if the row held code 1 and B is now tapped with correct
                            // code 2, the row becomes code "2", remark "Correct", score "2".
                            MysqlItDb.update("putd", values, "question_no = ?", new String[]{check});
                        } else {
                            //else we insert it here

                            values.put("subject", subject);
                            values.put("year", year);
                            values.put("instruction", instruction);
                            values.put("comprehension", comprehension);
                            values.put("questions", question);
                            values.put("option_A", option_a);
                            values.put("option_B", option_b);
                            values.put("option_C", option_c);
                            values.put("option_D", option_d);
                            values.put("answer", answer);
                            values.put("explanation", explanation);
                            values.put("question_no", product.getQuestion_no());
                            values.put("option_code_answer", option_code_answer);
                            values.put("answer_selected", product.getOption_B());
                            values.put("remark", remark);
                            values.put("score", score);
                            values.put("option_code_answer_selected", option_code_answer_selected);

                            // First answer for this question: a full row with question, options,
                            // explanation, correct code and the choice is written.
                            MysqlItDb.insert("putd", null, values);


                        }
                        c.close();


                        break;

                }
            }
        });
        // Same flow as option A with code 3 and the text of option C saved as the selected answer.
        holder.option_c_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
// Is the view now checked?
                boolean checked = ((RadioButton) view).isChecked();

                String remark , score;
// Check which radio button was clicked
                switch(view.getId()) {
                    case R.id.radioButton_C:
                        if (checked)
                           holder.option_b_btn.setChecked(false);
                        holder.option_a_btn.setChecked(false);
                        holder.option_d_btn.setChecked(false);

                        // Option C is code 3; a correct code of 3 gives "Correct" and "2", any
                        // other gives "Wrong" and "0".
                        int selected_option = 3;
                        int correct_option = product.getOption_code_answer();
                        if(selected_option ==correct_option){
                            remark = "Correct";
                            score = "2";
                        }
                        else{
                            remark = "Wrong";
                            score = "0";
                        }

                        final String subject = product.getSubject();
                        final String year = product.getYear();
                        final String instruction = product.getInstruction();
                        final String comprehension = product.getComprehension();
                        final String question = product.getQuestion();
                        final String option_a = product.getOption_A();
                        final String option_b = product.getOption_B();
                        final String option_c = product.getOption_C();
                        final String option_d = product.getOption_D();
                        final String answer = product.getAnswer();
                        final String explanation = product.getExplanation();

                        String question_no = product.getQuestion_no();
                        String option_code_answer_selected = "3";
                        String option_code_answer = String.valueOf(correct_option);

                        ContentValues values = new ContentValues();

                        //update table here but ensure no to input primary key in the value
                        String query = "Select * FROM putd WHERE  question_no = ?";
                        Cursor c = MysqlItDb.rawQuery(query, new String[]{String.valueOf(question_no)});
                        //if data don't exist in the local databaes_ insert it else update
                        if (c.moveToFirst()) {
                            String check = c.getString(c.getColumnIndex("question_no"));
                            values.put("answer_selected", product.getOption_C());
                            values.put("remark", remark);
                            values.put("score", score);
                            values.put("option_code_answer_selected", option_code_answer_selected);

                            // Update keyed on the question_no read from the found row, changing
                            // only the four answer columns.
                            MysqlItDb.update("putd", values, "question_no = ?", new String[]{check});
                        } else {
                            //else we insert it here

                            values.put("subject", subject);
                            values.put("year", year);
                            values.put("instruction", instruction);
                            values.put("comprehension", comprehension);
                            values.put("questions", question);
                            values.put("option_A", option_a);
                            values.put("option_B", option_b);
                            values.put("option_C", option_c);
                            values.put("option_D", option_d);
                            values.put("answer", answer);
                            values.put("explanation", explanation);
                            values.put("question_no", product.getQuestion_no());
                            values.put("option_code_answer",option_code_answer);
                            values.put("answer_selected", product.getOption_C());
                            values.put("remark", remark);
                            values.put("score", score);
                            values.put("option_code_answer_selected", option_code_answer_selected);

                            // Insert only when no putd row exists yet for this question_no.
                            MysqlItDb.insert("putd", null, values);

                        }
                        c.close();



                        break;

                }
            }
        });

        // Same flow as option A with code 4 and the text of option D saved as the selected answer.
        holder.option_d_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
// Is the view now checked?
                boolean checked = ((RadioButton) view).isChecked();

                String remark , score;
// Check which radio button was clicked
                switch(view.getId()) {
                    case R.id.radioButton_D:
                        if (checked)
                           holder.option_b_btn.setChecked(false);
                        holder.option_c_btn.setChecked(false);
                        holder.option_a_btn.setChecked(false);

                        // Option D is code 4; a correct code of 4 gives "Correct" and "2", any
                        // other gives "Wrong" and "0".
                        int selected_option = 4;
                        int correct_option = product.getOption_code_answer();
                        if(selected_option ==correct_option){
                            remark = "Correct";
                            score = "2";
                        }
                        else{
                            remark = "Wrong";
                            score = "0";
                        }

                        final String subject = product.getSubject();
                        final String year = product.getYear();
                        final String instruction = product.getInstruction();
                        final String comprehension = product.getComprehension();
                        final String question = product.getQuestion();
                        final String option_a = product.getOption_A();
                        final String option_b = product.getOption_B();
                        final String option_c = product.getOption_C();
                        final String option_d = product.getOption_D();
                        final String answer = product.getAnswer();
                        final String explanation = product.getExplanation();

                        String question_no = product.getQuestion_no();
                        String option_code_answer_selected = "4";
                        String option_code_answer = String.valueOf(correct_option);

                        ContentValues values = new ContentValues();

                        //update table here but ensure no to input primary key in the value
                        String query = "Select * FROM putd WHERE  question_no = ?";
                        Cursor c = MysqlItDb.rawQuery(query, new String[]{String.valueOf(question_no)});
                        //if data don't exist in the local databaes_ insert it else update
                        if (c.moveToFirst()) {
                            String check = c.getString(c.getColumnIndex("question_no"));
                            values.put("answer_selected", product.getOption_D());
                            values.put("remark", remark);
                            values.put("score", score);
                            values.put("option_code_answer_selected", option_code_answer_selected);

                            // Overwrites the earlier choice for this question with D and its
                            // score.
                            MysqlItDb.update("putd", values, "question_no = ?", new String[]{check});
                        } else {
                            //else we insert it here

                            values.put("subject", subject);
                            values.put("year", year);
                            values.put("instruction", instruction);
                            values.put("comprehension", comprehension);
                            values.put("questions", question);
                            values.put("option_A", option_a);
                            values.put("option_B", option_b);
                            values.put("option_C", option_c);
                            values.put("option_D", option_d);
                            values.put("answer", answer);
                            values.put("explanation", explanation);
                            values.put("question_no", product.getQuestion_no());
                            values.put("option_code_answer",option_code_answer);
                            values.put("answer_selected", product.getOption_D());
                            values.put("remark", remark);
                            values.put("score", score);
                            values.put("option_code_answer_selected", option_code_answer_selected);

                            // First answer for this question creates the full putd row.
                            MysqlItDb.insert("putd", null, values);

                        }
                        c.close();



                        break;

                }
            }
        });
    }

    /**
     * Row count is the list size at the time of the call; an empty list shows no rows.
     */
    @Override
    public int getItemCount() {
        return productList.size();
    }

    /**
     * Holds the six WebViews and four radio buttons of one row and also opens the database the
     * adapter uses for putd.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {
        /**
         * Comprehension, question and the four option texts each render HTML; the buttons are the
         * four choices A to D.
         */
        WebView Comprehension, question, option_a, option_b, option_c, option_d;
        RadioButton option_a_btn, option_b_btn, option_c_btn, option_d_btn;

        public ProductViewHolder(View itemView) {
            super(itemView);
            Comprehension = itemView.findViewById(R.id.comprehension);
            // JavaScript is turned on in every text WebView, so HTML in the item fields runs with
            // scripts enabled.
            Comprehension.getSettings().setJavaScriptEnabled(true);
            question = itemView.findViewById(R.id.Question);
            question.getSettings().setJavaScriptEnabled(true);
            option_a = itemView.findViewById(R.id.Option_a);
            option_a.getSettings().setJavaScriptEnabled(true);
            option_b = itemView.findViewById(R.id.Option_b);
            option_b.getSettings().setJavaScriptEnabled(true);
            option_c = itemView.findViewById(R.id.Option_c);
            option_c.getSettings().setJavaScriptEnabled(true);
            option_d = itemView.findViewById(R.id.Option_d);
            option_d.getSettings().setJavaScriptEnabled(true);

            // These ids are the ones the listeners' switch statements compare against.
            option_a_btn = itemView.findViewById(R.id.radioButton_A);
            option_b_btn = itemView.findViewById(R.id.radioButton_B);
            option_c_btn = itemView.findViewById(R.id.radioButton_C);
            option_d_btn = itemView.findViewById(R.id.radioButton_D);
            // Opens the UNITYWEB database at version 1 through MyDBHandler and stores it in the
            // adapter's shared fields, replacing the helper set by any earlier holder.
            myhelper = new MyDBHandler(mCtx, "UNITYWEB", null, 1);
            // A writable handle is needed because the listeners both insert and update putd rows.
            MysqlItDb = myhelper.getWritableDatabase();

        }


    }

    /**
     * Opens or creates MY_PUTME_DB in private mode and makes sure the POST_UTME table exists; the
     * question rows never use this database.
     */
    public void createDatabase() {
        db = mCtx.openOrCreateDatabase("MY_PUTME_DB", Context.MODE_PRIVATE, null);
        // IF NOT EXISTS makes repeat calls harmless; all columns except the autoincrement id are
        // VARCHAR, including score and the option codes.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + "POST_UTME(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "subject VARCHAR, " + "year VARCHAR, " + "exam_type VARCHAR, " + "instruction VARCHAR, " +
                "comprehension VARCHAR, " + "questions VARCHAR, " + "option_A VARCHAR, " + "option_B VARCHAR, " +
                "option_C VARCHAR, " + "option_D VARCHAR, " + "answer VARCHAR, " + "explanation VARCHAR, " +
                "option_code1 VARCHAR, " + "option_code2 VARCHAR, " + "option_code3 VARCHAR, " + "option_code4 VARCHAR, " + "question_no VARCHAR, " + "option_code_answer VARCHAR, " +
                "answer_selected VARCHAR, " +  "remark VARCHAR, " + "score VARCHAR, " + "option_code_answer_selected VARCHAR" +")"
        );
    }
}
