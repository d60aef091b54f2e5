/*
 * Wraps an ad SDK's interstitial and fixed 320x50 banner for one activity. The constructor picks
 * demo or resource-based unit ids. initInterstitial must run before showInterstitial.
 * showInterstitial stores the finish flag and requests an ad, and the interstitial listener then
 * shows the ad, records the show time and may finish the activity. initBanner creates or finds a
 * BannerAdView and configures it. showBanner then loads it, so it needs initBanner to have set
 * bannerAdView.
 */
package com.landalin.adverts;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mobile.ads.banner.AdSize;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;

import java.util.HashMap;
import java.util.Map;

public class AdFox {
    InterstitialAd mInterstitialAd;
    /**
     * Written by showInterstitial and read later by the interstitial listener callbacks, so the
     * value from the most recent showInterstitial call decides whether the activity finishes.
     */
    boolean isFinishActivity = false;

    private static final String DEMO_INTER_320x480_ID = "R-M-243655-9";
    private static final String DEMO_BANNER_320x50_ID = "R-M-DEMO-320x50";
    /**
     * Both defaults are replaced in the constructor, which picks either the demo constants or
     * string resources.
     */
    private String bannerId = DEMO_BANNER_320x50_ID;
    private String interId = DEMO_INTER_320x480_ID;

    boolean isDemo;
    SharedPreferences prefs;
    Activity activity;
    private BannerAdView bannerAdView;

    public AdFox (Activity activity, boolean isDemo) {
        this.activity = activity;
        prefs = this.activity.getSharedPreferences(activity.getString(R.string.prefs_name), Context.MODE_PRIVATE);
        this.isDemo = isDemo;
        // With isDemo true both ids come from the constants above; otherwise they come from
        // R.string.adfox_banner_id and R.string.adfox_inter_id.
        bannerId = (isDemo) ? DEMO_BANNER_320x50_ID : this.activity.getString(R.string.adfox_banner_id);
        interId = (isDemo) ? DEMO_INTER_320x480_ID : this.activity.getString(R.string.adfox_inter_id);
        parametrs.put("adf_ownerid", "YOUR_ADFOX_OWNER_ID");
        parametrs.put("adf_p1", "cqtgg");
        parametrs.put("adf_p2", "fhlx");
    }

    //*********************Inter**********************************
    public void initInterstitial() {
        // Creates the ad object that showInterstitial and onAdLoaded dereference, so this must be
        // called first.
        mInterstitialAd = new InterstitialAd(activity);
        mInterstitialAd.setAdUnitId(interId);
        mInterstitialAd.setInterstitialAdEventListener(interstitialAdEventListener);
    }

    /**
     * Stores the time as epoch milliseconds under "ad_showed_time", in prefs, the preferences file
     * named by R.string.prefs_name.
     */
    private void saveAdShowedTime() {
        // apply() updates the in-memory preferences at once and writes the file in the background.
        prefs.edit().putLong("ad_showed_time", System.currentTimeMillis()).apply();
    }

    /**
     * Loads on demand and shows from onAdLoaded, so nothing appears if loading fails. The listener
     * below finishes the activity, when asked, once the ad is shown or its load has failed.
     */
    public void showInterstitial(boolean isFinishActivity) {
        this.isFinishActivity = isFinishActivity;
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Takes the flag as a parameter; the listener callbacks pass the field set by
     * showInterstitial.
     */
    public void finishActivity(boolean isFinishActivity) {
        if (isFinishActivity) {
            activity.finish();
        }
    }

    InterstitialAdEventListener interstitialAdEventListener = new InterstitialAdEventListener() {
        @Override
        public void onAdLoaded() {
            // The time is recorded when the load completes, just before show(), not in onAdShown.
            saveAdShowedTime();
            mInterstitialAd.show();
        }

        @Override
        public void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {
            Log.e("ADFOX_INTER", "onAdFailedToLoad:" + adRequestError.getDescription());
            // Finishing on failure too means a caller that asked to leave the activity still
            // leaves when no ad arrives.
            finishActivity(isFinishActivity);
        }

        @Override
        public void onAdShown() {
            Log.e("ADFOX_INTER", "onAdShown");
            // The activity is finished as soon as the ad is shown, not when it is dismissed.
            finishActivity(isFinishActivity);
        }

        @Override
        public void onAdDismissed() {
            Log.e("ADFOX_INTER", "onAdDismissed");
        }

        @Override
        public void onAdClicked() {
            Log.e("ADFOX_INTER", "onAdClicked");
        }

        @Override
        public void onLeftApplication() {
            Log.e("ADFOX_INTER", "onLeftApplication");
        }

        @Override
        public void onReturnedToApplication() {
            Log.e("ADFOX_INTER", "onReturnedToApplication");
        }

        @Override
        public void onImpression(@Nullable ImpressionData impressionData) {
            Log.e("ADFOX_INTER", "onImpression");
        }
    };

    // ******************** Banner ***********************************
    Map<String, String> parametrs = new HashMap<>();

    public void initBanner(int bottomBannerLayoutId) {
        // Id 0 means no layout slot, so a new BannerAdView is attached to the window content. Any
        // other id must name a BannerAdView in the current layout; a view of another type throws
        // ClassCastException.
        if (bottomBannerLayoutId == 0) { //добавляем Контейнер к Конечному окну
            bannerAdView = new BannerAdView(activity);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // Bottom gravity pins the banner to the bottom of the content frame, with a 2 px top
            // margin; these are the params passed to addContentView.
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.setMargins(0, 2, 0, 0);
            bannerAdView.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
            activity.addContentView(bannerAdView, layoutParams);
        }
        else { //добавляем Контейнер к Layout
            bannerAdView = activity.findViewById(bottomBannerLayoutId);
        }
        // Null only when no view has the given id; the banner is then left unconfigured and
        // showBanner cannot be used.
        if (bannerAdView == null) return;
        bannerAdView.setVisibility(View.VISIBLE);
        bannerAdView.setAdUnitId(bannerId);
        // Fixed size that matches the 320x50 demo unit.
        bannerAdView.setAdSize(AdSize.BANNER_320x50);
        bannerAdView.setBannerAdEventListener(bannerAdEventListener);
    }

    public void showBanner() {
        // Each call issues a fresh request on the same view configured by initBanner.
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);
    }

    BannerAdEventListener bannerAdEventListener = new BannerAdEventListener() {
        @Override
        public void onAdLoaded() {
            Log.e("ADFOX_BANNER", "onAdLoaded");
        }

        @Override
        public void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {
            Log.e("ADFOX_BANNER", "onAdFailedToLoad:" + adRequestError.getDescription());
        }

        @Override
        public void onAdClicked() {
            Log.e("ADFOX_BANNER", "onAdClicked");
        }

        @Override
        public void onLeftApplication() {
            Log.e("ADFOX_BANNER", "onLeftApplication");
        }

        @Override
        public void onReturnedToApplication() {
            Log.e("ADFOX_BANNER", "onReturnedToApplication");
        }

        @Override
        public void onImpression(@Nullable ImpressionData impressionData) {
            // The SDK marks this parameter nullable, so it is only logged when present.
            if (impressionData != null) {
                Log.e("ADFOX_BANNER", "onImpression: " + impressionData.toString() );
            }

        }
    };

}
