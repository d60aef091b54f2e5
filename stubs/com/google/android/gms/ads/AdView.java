/*
 * Stand-in for the Google Mobile Ads SDK: a banner view. Once loaded with an ad unit id it shows
 * as a plain green band as high as its size.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId = "";
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest adRequest) {
        if (adUnitId.isEmpty() || adSize == null) {
            Log.e(MobileAds.TAG, "banner failed to load: no ad unit id or size");
            return;
        }
        Log.i(MobileAds.TAG, "banner loaded: " + adUnitId);
        setBackgroundColor(0xFF2E7D32);
        setMinimumHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
    }

    public void pause() {
        Log.i(MobileAds.TAG, "banner paused");
    }

    public void resume() {
        Log.i(MobileAds.TAG, "banner resumed");
    }

    public void destroy() {
        Log.i(MobileAds.TAG, "banner destroyed");
        removeAllViews();
    }
}
