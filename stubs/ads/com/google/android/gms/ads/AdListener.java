// Stand-in for the ad service's AdListener (the ad service is not rebuilt here): only what the app calls.
package com.google.android.gms.ads;

/**
 * Told when an ad has loaded.
 */
public class AdListener {

    public void onAdLoaded() {
    }
}
