/*
 * Robolectric tests of the home screen: the ten university cards and their thumbnails, opening the
 * subjects by tapping a thumbnail, the overflow popup menu, and the interstitial schedule tied to
 * MainActivity's lifetime. Cards are reached through card, which forces a layout so the wanted
 * holder exists.
 */
package com.fenleLia.emmy_oluwasegunemmy.putmesolution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static AlbumsAdapter.MyViewHolder card(MainActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // A RecyclerView only creates holders for rows it has laid out. The list is scrolled to
        // the row, then measured and laid out at a fixed 480 by 800 before the holder is looked
        // up; without this, later rows such as 7 would give null.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return (AlbumsAdapter.MyViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void showsTheTenUniversitiesWithGlideThumbnails() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        String[] universities = {"University of Ilorin", "University of Lagos", "OAU", "UI", "LAUTECH", "FUTA", "FUOYE", "UNIPORT", "UNN", "ABU"};
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(10, list.getAdapter().getItemCount());
        for (int i = 0; i < 10; i++) {
            assertEquals(universities[i], card(activity, i).title.getText().toString());
            // Every card shares the same count line, built from the size of the subjects array.
            assertEquals("5 subjects", card(activity, i).count.getText().toString());
        }
        final AlbumsAdapter.MyViewHolder first = card(activity, 0);
        // Glide loads the drawable asynchronously, so the test waits before checking that Glide
        // set it.
        TestServer.await(() -> first.thumbnail.getDrawable() != null);
        assertTrue(first.thumbnail.getDrawable() instanceof GlideBitmapDrawable);
    }

    @Test
    public void tappingAThumbnailOpensTheSubjects() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        for (int position : new int[]{0, 7}) {
            card(activity, position).thumbnail.performClick();
            assertEquals(Choose_Subject_Ilorin.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void theOverflowIconShowsTheCardMenu() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        card(activity, 2).overflow.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView items = findList(popup.getContentView());
        assertEquals(3, items.getAdapter().getCount());
        items.performItemClick(null, 1, 0);
        assertEquals("Play next", ShadowToast.getTextOfLatestToast());
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        // Depth-first: a view that is not a ViewGroup runs the loop zero times and gives null, and
        // the first ListView found in child order wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = findList(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    @Test
    public void interstitialsLoadAfterAMinuteThenEveryFifteenMinutesUntilDestroyed() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // loaderHandler is a static field read by reflection, so renaming it breaks this test.
        Field handler = AdmobInterstitial.class.getDeclaredField("loaderHandler");
        handler.setAccessible(true);
        ScheduledFuture<?> loads = (ScheduledFuture<?>) handler.get(null);
        long delay = loads.getDelay(TimeUnit.SECONDS);
        // The first load is due a minute after setup; the lower bound of 50 seconds leaves room
        // for the time spent getting here.
        assertTrue(delay > 50 && delay <= 60);
        // A fixed delay is kept as its negative, in nanoseconds.
        Field period = loads.getClass().getDeclaredField("period");
        period.setAccessible(true);
        assertEquals(-TimeUnit.MINUTES.toNanos(15), period.getLong(loads));
        controller.destroy();
        // Destroying the activity runs MainActivity.onDestroy, which must cancel the schedule.
        assertTrue(loads.isCancelled());
    }
}
