package com.fenleLia.emmy_oluwasegunemmy.putmesolution;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class AdmobInterstitial {

    // interstitial Ad unit ID
    public static final String ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    public static final String TAG = AdmobInterstitial.class.getSimpleName();
    /**
     * Holds the schedule. Each loadInterstitial call cancels the one before and replaces it.
     */
    private static ScheduledFuture loaderHandler;

    private static final ScheduledExecutorService taskLoader = Executors.newScheduledThreadPool(1);


    /**
     * Schedules repeated loads on the one single-thread scheduler. The first load runs after 60
     * seconds. Each later one starts 15*60 seconds, fifteen minutes, after the previous run ends.
     */
    public static void loadInterstitial(final Activity activity) {
        Runnable loading = new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "Loading Admob interstitial...");

                // The scheduler runs this on its own worker thread, so the ad is built and loaded
                // on the UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                                final InterstitialAd interstitial = new InterstitialAd(activity);
                                interstitial.setAdUnitId(ID);
                                AdRequest adRequest = new AdRequest.Builder().build();
                                interstitial.loadAd(adRequest);
                                interstitial.setAdListener(new AdListener() {
                                    public void onAdLoaded() {
                                        // Shows the ad only once its load has finished;
                                        // displayInterstitial checks isLoaded again.
                                        displayInterstitial(interstitial);
                                    }
                                });
                    }
                });
            }
        };
        if (loaderHandler != null)
        loaderHandler.cancel(true);
        loaderHandler = taskLoader.scheduleWithFixedDelay(loading, 60L, 15*60L, TimeUnit.SECONDS);
    }

    private static void displayInterstitial(InterstitialAd ad) {
        if (ad.isLoaded()) {
            ad.show();
        }
    }

    /**
     * Stops further scheduled loads and interrupts one that is running.
     */
    public void onAdLeftApplication() {
        // cancel the scheduled loading task
        if (loaderHandler!=null)
        loaderHandler.cancel(true);
    }

}
