/*
 * Robolectric tests of the picture screens against TestServer, whose start returns the directory
 * where uploads land, so each test can compare stored files byte for byte with what it sent. The
 * upload helper plays the gallery's part and waits for the reply's Toast.
 */
package com.fenleLia.emmy_oluwasegunemmy.putmesolution;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PicturesTest {

    private File data;

    @Before
    public void startServer() throws Exception {
        data = TestServer.start();
    }

    /**
     * Chooses one of the app's cover pictures as the gallery would hand it back, and uploads it.
     */
    private static byte[] upload(UploadImage activity, String name) throws Exception {
        // The bytes come from the app's own drawables, so the path is resolved against the working
        // directory the tests run in.
        byte[] image = Files.readAllBytes(new File("src/main/res/drawable/" + name).toPath());
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), image);

        activity.choose.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT + " image/*", chooser.getAction() + " " + chooser.getType());
        // The result carries a file Uri, so the uploaded name, such as album1.png, comes from its
        // last path segment.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        // Counting Toasts before the click means the wait ends only on the reply's Toast, not an
        // earlier one.
        final int toasts = ShadowToast.shownToastCount();
        activity.upload.performClick();
        TestServer.await(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("File uploaded successfully", ShadowToast.getTextOfLatestToast());
        return image;
    }

    @Test
    public void cartsButtonsOpenTheTwoPictureScreens() {
        Carts carts = Robolectric.setupActivity(Carts.class);
        carts.openform.performClick();
        assertEquals(UploadImage.class.getName(), shadowOf(carts).getNextStartedActivity().getComponent().getClassName());
        carts.openform2.performClick();
        assertEquals(SaveImage_Activity.class.getName(), shadowOf(carts).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachPictureGoesToItsCategorysScript() throws Exception {
        UploadImage activity = Robolectric.setupActivity(UploadImage.class);
        String[] before = new File(data, "uploads/upload_cars").list();
        activity.upload.performClick();
        assertEquals("Please choose an image first", ShadowToast.getTextOfLatestToast());
        // Gives any stray upload time to land before the directory is compared, since no Toast
        // would mark it.
        Thread.sleep(300);
        assertArrayEquals(before, new File(data, "uploads/upload_cars").list());

        byte[] car = upload(activity, "album1.png");
        // The spinner starts at 0, the cars script; 9 picks the computers script.
        activity.category.setSelection(9);
        byte[] laptop = upload(activity, "album2.png");
        assertArrayEquals(car, Files.readAllBytes(new File(data, "uploads/upload_cars/album1.png").toPath()));
        assertArrayEquals(laptop, Files.readAllBytes(new File(data, "uploads/upload_computers/album2.png").toPath()));
    }

    @Test
    public void anUploadedPictureIsListed() throws Exception {
        final SaveImage_Activity activity = Robolectric.setupActivity(SaveImage_Activity.class);
        byte[] shop = upload(activity, "album3.png");
        // The list fills only after the upload's Toast, on a second round trip, so the test waits
        // again.
        TestServer.await(() -> activity.pics.getAdapter() != null);
        assertArrayEquals(shop, Files.readAllBytes(new File(data, "uploads/pics/album3.png").toPath()));
        ListView pics = activity.pics;
        String listed = "";
        for (int i = 0; i < pics.getAdapter().getCount(); i++) {
            listed += pics.getAdapter().getItem(i) + " ";
        }
        // Passing listed as the message shows every name if the check fails.
        assertTrue(listed, listed.contains("album3.png "));
    }
}
