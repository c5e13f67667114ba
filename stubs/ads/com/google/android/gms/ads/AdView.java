// Stand-in for the ad service's AdView (the ad service is not rebuilt here): only what the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

/**
 * A banner built from a layout; loadAd only logs.
 */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only logs; the library version fetches and displays a banner.
     */
    public void loadAd(AdRequest adRequest) {
        Log.i("Ads", "banner requested by " + adRequest.requestAgent);
    }
}
