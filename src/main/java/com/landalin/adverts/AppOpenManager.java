/*
 * Keeps at most one loaded Google app open ad and shows it whenever any activity of the
 * application starts. The constructor registers this object for the application's activity
 * lifecycle callbacks and starts the first load. onActivityStarted calls showAdIfAvailable, which
 * shows the held ad, or starts a load when none is held or one is on screen. When a shown ad is
 * dismissed or fails to show, the held ad is dropped and a new load starts, so each loaded ad is
 * shown at most once.
 */
package com.landalin.adverts;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Loads a Google app open ad and shows it when an activity of the app starts, then loads the next.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "AppOpenManager";
    private final Application application;
    private AppOpenAd appOpenAd;
    private boolean isShowingAd = false;

    public AppOpenManager(Application application) {
        this.application = application;
        // Registering here means every activity that starts after construction reaches
        // onActivityStarted, with no code in the activities themselves.
        application.registerActivityLifecycleCallbacks(this);
        fetchAd();
    }

    public void fetchAd() {
        // A held ad is not replaced, so calls made while an ad waits to be shown do not request
        // another.
        if (appOpenAd != null) return;
        AdRequest adRequest = new AdRequest.Builder().build();
        AppOpenAd.load(application, application.getString(R.string.app_open_id), adRequest, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load leaves appOpenAd null; the next activity start tries again through
                // showAdIfAvailable.
                Log.e(LOG_TAG, "onAdFailedToLoad: " + loadAdError.getMessage());
            }
        });
    }

    private void showAdIfAvailable(Activity activity) {
        // Nothing is shown while an ad is already on screen or before one has loaded; a load is
        // started instead, so a later start may find an ad.
        if (isShowingAd || appOpenAd == null) {
            fetchAd();
            return;
        }
        // The callback goes on before show because show reports its progress through it; it clears
        // the held ad so the same ad is never shown twice.
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                isShowingAd = true;
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                appOpenAd = null;
                isShowingAd = false;
                fetchAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                appOpenAd = null;
                fetchAd();
            }
        });
        appOpenAd.show(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        showAdIfAvailable(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
