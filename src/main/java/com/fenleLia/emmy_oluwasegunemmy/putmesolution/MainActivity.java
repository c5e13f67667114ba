/*
 * Builds the home screen: one Album per cover drawable, named from the universities string array,
 * all sharing the same subject-count line, and shown through AlbumsAdapter; the products button
 * starts Carts. It starts interstitial loading when created and calls AdmobInterstitial again
 * before it is destroyed.
 */
package com.fenleLia.emmy_oluwasegunemmy.putmesolution;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

/**
 * The start: one card per university, and a button that opens the products area.
 */
public class MainActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    Button products;
    private List<Album> albumList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Same order as the covers AlbumsAdapter matches a tapped thumbnail against.
        int[] covers = {R.drawable.album1, R.drawable.album2, R.drawable.album3, R.drawable.album4, R.drawable.album5, R.drawable.album6, R.drawable.album7, R.drawable.album8, R.drawable.album9, R.drawable.album10};
        String[] universities = getResources().getStringArray(R.array.universities);
        // Only the size of the subjects array is used; with five entries every card reads 5
        // subjects.
        String subjects = getResources().getStringArray(R.array.subjects).length + " subjects";
        // The loop runs over covers, so the universities array must have at least ten entries or
        // indexing throws.
        for (int i = 0; i < covers.length; i++) {
            albumList.add(new Album(universities[i], subjects, covers[i]));
        }

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new AlbumsAdapter(this, albumList));

        products = findViewById(R.id.products);
        products.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, Carts.class));
            }
        });

        AdmobInterstitial.loadInterstitial(this);
    }

    @Override
    protected void onDestroy() {
        // MainActivityTest expects the scheduled interstitial loads started in onCreate to be
        // cancelled once this activity is destroyed.
        new AdmobInterstitial().onAdLeftApplication();
        super.onDestroy();
    }
}
