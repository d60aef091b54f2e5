/* Stand-in for the Google Mobile Ads SDK: an app open ad, loaded and shown as FullScreenAd says. */
package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.LoadAdError;

/**
 * Calls back inside load; the real SDK calls back later, asynchronously.
 */
public class AppOpenAd extends FullScreenAd {
    private AppOpenAd(String adUnitId) {
        super("app open ad", adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, AppOpenAdLoadCallback callback) {
        LoadAdError error = loadError("app open ad", adUnitId);
        if (error == null) callback.onAdLoaded(new AppOpenAd(adUnitId));
        else callback.onAdFailedToLoad(error);
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd appOpenAd) {}

        public void onAdFailedToLoad(LoadAdError loadAdError) {}
    }
}
