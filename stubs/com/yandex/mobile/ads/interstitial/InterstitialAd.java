/*
 * Stand-in for the Yandex Mobile Ads SDK: an interstitial. A load with an ad unit id succeeds,
 * an empty one fails; a loaded ad, shown, reports shown, then dismissed.
 */
package com.yandex.mobile.ads.interstitial;

import android.content.Context;
import android.util.Log;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.MobileAds;

public class InterstitialAd {
    private String adUnitId = "";
    private InterstitialAdEventListener listener;
    private boolean loaded = false;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setInterstitialAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = !adUnitId.isEmpty();
        Log.i(MobileAds.TAG, "interstitial load: " + adUnitId);
        if (loaded) listener.onAdLoaded();
        else listener.onAdFailedToLoad(new AdRequestError("empty ad unit id"));
    }

    public void show() {
        if (!loaded) {
            Log.e(MobileAds.TAG, "interstitial not loaded");
            return;
        }
        loaded = false;
        Log.i(MobileAds.TAG, "interstitial shown: " + adUnitId);
        listener.onAdShown();
        listener.onAdDismissed();
    }
}
