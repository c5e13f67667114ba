/*
 * Shows a list of subjects and, when one is tapped, fetches that subject's past questions from the
 * exam server on a worker thread. Each JSON object becomes a Questions, and the list goes to a new
 * ProductsAdapter on the RecyclerView. Views are looked up in onCreate, so loadQuestions relies on
 * recyclerView being set before any tap. An empty reply and a failure both end in a Toast instead
 * of an adapter, and the corrections button starts Correction_Page.
 */
package com.fenleLia.emmy_oluwasegunemmy.putmesolution;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * The student picks a subject; its past questions come from the exam server and show through
 * ProductsAdapter. A button opens the corrections.
 */
public class Choose_Subject_Ilorin extends AppCompatActivity {

    ListView subjects;
    RecyclerView recyclerView;
    Button corrections;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_subject_ilorin);

        recyclerView = findViewById(R.id.recyclerView);
        // The layout manager is set once here; each later loadQuestions replaces only the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        subjects = findViewById(R.id.subjects);
        subjects.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped item is cast to String, so the list's adapter must hold strings; that
                // string is both the query value and the name in the Toast.
                loadQuestions((String) parent.getItemAtPosition(position));
            }
        });

        corrections = findViewById(R.id.corrections);
        corrections.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Choose_Subject_Ilorin.this, Correction_Page.class));
            }
        });
    }

    /**
     * Fetches the subject's questions off the main thread, then shows them, or a Toast when there
     * are none or the server can't be reached.
     */
    public void loadQuestions(final String subject) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<Questions> productList = new ArrayList<>();
                String message = "No questions for " + subject + " yet";
                try {
                    // URLEncoder turns a subject such as Use of English into Use+of+English; its
                    // UnsupportedEncodingException is an IOException, so the catch covers it. The
                    // reply must be a top-level JSON array.
                    JSONArray array = new JSONArray(EndPoints.fetch(ProductsAdapter.URL_PRODUCTS + "?subject=" + URLEncoder.encode(subject, "UTF-8"), null));
                    for (int i = 0; i < array.length(); i++) {
                        productList.add(new Questions(array.getJSONObject(i)));
                    }
                } catch (IOException | JSONException e) {
                    // If parsing fails after some objects were added, productList is not empty, so
                    // those questions still show and this message is never seen.
                    message = "Could not reach the exam server";
                }
                final String toast = message;
                // Views may only be touched on the UI thread, so the result is handed back here.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (productList.isEmpty()) {
                            Toast.makeText(Choose_Subject_Ilorin.this, toast, Toast.LENGTH_LONG).show();
                            return;
                        }
                        ProductsAdapter adapter = new ProductsAdapter(Choose_Subject_Ilorin.this, productList);
                        recyclerView.setAdapter(adapter);
                        adapter.run();
                    }
                });
            }
        }).start();
    }
}
