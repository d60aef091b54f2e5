/* Stand-in for the Google Mobile Ads SDK: an interstitial, loaded and shown as FullScreenAd says. */
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd extends FullScreenAd {
    private InterstitialAd(String adUnitId) {
        super("interstitial", adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
        LoadAdError error = loadError("interstitial", adUnitId);
        if (error == null) callback.onAdLoaded(new InterstitialAd(adUnitId));
        else callback.onAdFailedToLoad(error);
    }
}
