/*
 * Shows a screen with two buttons, each of which starts another activity: myProducts_btn opens
 * UploadImage and myProducts_btn2 opens SaveImage_Activity.
 */
package com.fenleLia.emmy_oluwasegunemmy.putmesolution;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class Carts extends AppCompatActivity {

    Button openform,openform2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carts);

        // Both lookups must come after setContentView, or findViewById finds no views from the
        // carts layout.
        openform = findViewById(R.id.myProducts_btn);
        openform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                displayAddProducts();
            }
        });

        openform2 = findViewById(R.id.myProducts_btn2);
        openform2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                displayAddProducts2();
            }
        });
    }

    /**
     * The Intent names the target class directly, so no intent filter is involved in picking the
     * screen.
     */
    public void displayAddProducts(){
        Intent intent = new Intent(this,UploadImage.class);
        startActivity(intent);
    }

    public void displayAddProducts2(){
        Intent intent = new Intent(this,SaveImage_Activity.class);
        startActivity(intent);
    }
}
