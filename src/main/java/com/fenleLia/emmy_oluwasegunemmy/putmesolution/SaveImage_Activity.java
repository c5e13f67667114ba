/*
 * Reuses UploadImage's choose-and-upload screen but always posts to EndPoints.UPLOAD_URL, so the
 * hidden category spinner never picks the script. After each upload's Toast, it asks
 * EndPoints.GET_PICS_URL for the stored names and fills the pics list. The list is filled only
 * after an upload, not when the screen opens.
 */
package com.fenleLia.emmy_oluwasegunemmy.putmesolution;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * UploadImage's choose and upload, sent to EndPoints.UPLOAD_URL; after each upload the names of
 * the pictures on the server are listed.
 */
public class SaveImage_Activity extends UploadImage {

    ListView pics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pictures here have no category.
        category.setVisibility(View.GONE);
        // super.onCreate has already set activity_upload_image, so pics must be in that layout.
        pics = findViewById(R.id.pics);
    }

    @Override
    String uploadUrl() {
        return EndPoints.UPLOAD_URL;
    }

    @Override
    void uploaded(String message) {
        super.uploaded(message);
        listPics();
    }

    /**
     * Fetches the names from EndPoints.GET_PICS_URL off the main thread and lists them.
     */
    public void listPics() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String> names = new ArrayList<>();
                try {
                    // The reply must be an object whose images array holds plain strings.
                    JSONArray images = new JSONObject(EndPoints.fetch(EndPoints.GET_PICS_URL, null)).getJSONArray("images");
                    for (int i = 0; i < images.length(); i++) {
                        names.add(images.getString(i));
                    }
                } catch (IOException | JSONException e) {
                    // On failure the error becomes the list's only row instead of a Toast.
                    names.add("Could not list the pictures: " + e.getMessage());
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pics.setAdapter(new ArrayAdapter<>(SaveImage_Activity.this, android.R.layout.simple_list_item_1, names));
                    }
                });
            }
        }).start();
    }
}
