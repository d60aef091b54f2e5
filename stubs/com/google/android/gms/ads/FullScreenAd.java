/*
 * Stand-in for the Google Mobile Ads SDK: what its interstitial and app open ad share. A load with
 * an ad unit id succeeds, an empty one fails; a shown ad reports shown, then dismissed.
 */
package com.google.android.gms.ads;

import android.app.Activity;
import android.util.Log;

public abstract class FullScreenAd {
    private final String kind;
    private final String adUnitId;
    private FullScreenContentCallback callback;

    protected FullScreenAd(String kind, String adUnitId) {
        this.kind = kind;
        this.adUnitId = adUnitId;
    }

    /** Null when the ad unit id can serve an ad, else the error that the load reports. */
    protected static LoadAdError loadError(String kind, String adUnitId) {
        Log.i(MobileAds.TAG, kind + " load: " + adUnitId);
        return adUnitId.isEmpty() ? new LoadAdError(1, "empty ad unit id") : null;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        Log.i(MobileAds.TAG, kind + " shown: " + adUnitId);
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }
}
