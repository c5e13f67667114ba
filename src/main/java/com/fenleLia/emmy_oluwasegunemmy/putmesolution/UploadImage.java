/*
 * Lets the user pick an image through the system chooser, previews it with Glide, and posts it as
 * a form to the script chosen by the category spinner. The chosen Uri is the state shared between
 * onActivityResult and uploadImage. The network work runs on a worker thread, and the reply comes
 * back on the UI thread through uploaded. Subclasses change the target by overriding uploadUrl and
 * the follow-up by overriding uploaded.
 */
package com.fenleLia.emmy_oluwasegunemmy.putmesolution;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URLEncoder;

/**
 * Uploads a product picture: the user chooses a category and an image, and Upload sends it to
 * that category's upload script.
 */
public class UploadImage extends AppCompatActivity {

    static final int PICK_IMAGE = 1;

    Spinner category;
    ImageView imageView;
    Button choose, upload;
    Uri imageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_image);

        category = findViewById(R.id.category);
        imageView = findViewById(R.id.imageView);

        choose = findViewById(R.id.choose);
        choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE);
            }
        });

        upload = findViewById(R.id.upload);
        upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadImage();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the chooser, or a result for another request, leaves any earlier imageUri in
        // place.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            imageUri = data.getData();
            Glide.with(this).load(imageUri).into(imageView);
        }
    }

    /**
     * The chosen category's script; the categories array is in the order of Constants.
     */
    String uploadUrl() {
        String[] urls = {Constants.UPLOAD_URL_cars, Constants.UPLOAD_URL_phone, Constants.UPLOAD_URL_shoes_sandals, Constants.UPLOAD_URL_electronics, Constants.UPLOAD_URL_Jweries, Constants.UPLOAD_URL_Beads, Constants.UPLOAD_URL_furniture, Constants.UPLOAD_URL_Fahion, Constants.UPLOAD_URL_Beauty, Constants.UPLOAD_URL_computers};
        // The spinner position indexes the array directly; position 0 gives the cars script and
        // position 9 the computers script, as PicturesTest checks.
        return urls[category.getSelectedItemPosition()];
    }

    /**
     * Posts the image, Base64 encoded, with its name off the main thread, then passes the
     * server's message to uploaded.
     */
    public void uploadImage() {
        if (imageUri == null) {
            Toast.makeText(this, "Please choose an image first", Toast.LENGTH_SHORT).show();
            return;
        }
        // The Uri and URL are read here on the UI thread, before the worker starts, so a later
        // pick or category change does not alter an upload already running.
        final Uri uri = imageUri;
        final String url = uploadUrl();
        new Thread(new Runnable() {
            @Override
            public void run() {
                String message;
                try {
                    // Base64 turns every 3 bytes into 4 characters, so a 300-byte image becomes
                    // 400, and DEFAULT also breaks lines every 76 characters; URL-encoding then
                    // escapes those line breaks and any + or /.
                    String image = Base64.encodeToString(EndPoints.read(getContentResolver().openInputStream(uri)), Base64.DEFAULT);
                    // The name sent is the Uri's last path segment, so a file Uri ending in
                    // album1.png is stored under that name.
                    String form = "name=" + URLEncoder.encode(uri.getLastPathSegment(), "UTF-8") + "&image=" + URLEncoder.encode(image, "UTF-8");
                    // A reply that is not a JSON object with a message key falls to the catch and
                    // is reported as a failed upload.
                    message = new JSONObject(EndPoints.fetch(url, form)).getString("message");
                } catch (IOException | JSONException e) {
                    message = "Upload failed: " + e.getMessage();
                }
                final String reply = message;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        uploaded(reply);
                    }
                });
            }
        }).start();
    }

    /**
     * Shows the server's message.
     */
    void uploaded(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
