/*
 * Drives an ad SDK's interstitial and anchored adaptive banner for one activity. initAdmob
 * initializes the SDK and registers test devices. loadAd preloads an interstitial into
 * mInterstitialAd. showInterstitial shows that ad if one is ready; otherwise it starts a load so a
 * later call can show it. The full-screen callback clears the reference after dismissal or
 * failure, so each shown ad is used once. For banners, initBanner obtains a container and posts
 * loadBanner so the width is measured after layout. The pause, resume and destroy methods forward
 * activity lifecycle calls to the banner and do nothing before one exists.
 */
package com.landalin.adverts;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Arrays;

public class Admob{

    private InterstitialAd mInterstitialAd;
    private Activity activity;
    private FrameLayout adContainerView;
    private AdView adView;
    boolean isFinishActivity = false;

    public Admob(Activity activity) {
        this.activity = activity;
    }

    public void finishActivity() {
        if (isFinishActivity) {
            activity.finish();
        }
    }

    public void pauseAdmob() {
        // adView stays null until loadBanner runs, which happens only after initBanner's posted
        // task executes.
        if (adView != null) adView.pause();
    }
    public void hideBanner() {
        // Hides only the ad view; the container keeps its visibility and space.
        if (adView != null) adView.setVisibility(View.GONE);
    }
    public void resumeAdmob() {
        if (adView != null) adView.resume();
    }
    public void destroyAdmob() {
        if (adView != null) adView.destroy();
    }

    /**
     * Uses the same "ad_showed_time" key and file (R.string.prefs_name) as AdFox and Advert.
     */
    private void saveAdShowedTime() {
        SharedPreferences prefs = activity.getSharedPreferences(activity.getString(R.string.prefs_name), Context.MODE_PRIVATE);
        prefs.edit().putLong("ad_showed_time", System.currentTimeMillis()).apply();
    }

    public void showInterstitial(boolean isFinishActivity) {
        // Non-null only between a successful load and the ad being dismissed or failing to show.
        if (mInterstitialAd != null) {
            saveAdShowedTime();
            mInterstitialAd.show(activity);
        } else {
            // Nothing is shown on this call; the load result is stored for the next
            // showInterstitial call.
            loadAd();
            Log.e("ADMOB", "The interstitial wasn't loaded yet.");
        }
        // The activity finishes right after show() is called or the load is started, without
        // waiting for any ad callback.
        if (isFinishActivity) {
            activity.finish();
        }
    }

    public void initAdmob() {
        // Инициализируем AdMob
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Requests from the listed devices receive test ads instead of live ones.
        RequestConfiguration configuration = new RequestConfiguration.Builder().
                setTestDeviceIds(Arrays.asList("E1E551609DA9ACBD8B69DD238C395D73",
                        "D02FBAFD3BFE001C18DCF4F1E55792F2",
                        "2DD7D8404597A33845EC8BA8B8A7F9FD",
                        "01B2BE78E1FE49F57B2C3162F5FF4E28"
                        )).build();
        MobileAds.setRequestConfiguration(configuration);
    }

    public void initBanner(int bottomBannerLayoutId) {
        Log.e("ADMOB", "initAdmobBanner");
        // Id 0 creates and attaches a new container; any other id must name a FrameLayout in the
        // current layout.
        if (bottomBannerLayoutId == 0) { //добавляем Контейнер к Конечному окну
            addContainerView();
        }
        else { //добавляем Контейнер к Layout
            adContainerView = activity.findViewById(bottomBannerLayoutId);
        }

        // Null when no view has the given id. A view of another type throws ClassCastException in
        // the assignment above.
        if (adContainerView == null) {
            Log.e("ADMOB", "adContainerView is NULL");
            return;
        }
        adContainerView.setVisibility(View.VISIBLE);
        // Posting defers loadBanner until the container has been laid out, so getAdSize can read a
        // real width instead of 0.
        adContainerView.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });
    }

    public void loadAd() {
        // Запрос рекламы
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activity, activity.getString(R.string.inter_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // Stored for showInterstitial, which shows this ad on its next call.
                mInterstitialAd = interstitialAd; // коллбэк означает, что обьявление загружено
                Log.e("ADMOB", "onAdLoaded");
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Clearing the reference makes the next showInterstitial start a new load
                        // rather than reuse a spent ad.
                        mInterstitialAd = null;
                        Log.e("ADMOB", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Reads the isFinishActivity field, not the parameter passed to
                        // showInterstitial.
                        finishActivity();
                        mInterstitialAd = null;
                        Log.e("ADMOB", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when ad is shown.
                        Log.e("ADMOB", "The ad was shown.");
                    }
                });  // Set the FullScreenContentCallback.
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                Log.e("ADMOB.onAdFailedToLoad", loadAdError.getMessage());
                // Keeps showInterstitial on its load path after a failed request.
                mInterstitialAd = null;
                String error =
                        String.format(
                                "domain: %s, code: %d, message: %s",
                                loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
                Log.e("ADMOB.error", error);
            }
        });
    }

    /** Load a banner ad.*/
    private void loadBanner() {
        Log.e("loadBanner", "loadBanner");
        // Each call builds a new AdView; removeAllViews below drops any earlier one, so the
        // container holds one banner.
        adView = new AdView(activity);
        adView.setAdUnitId(activity.getString(R.string.banner_id)); // Настраиваем
        adContainerView.removeAllViews();
        adContainerView.addView(adView); // добавляем баннер в контейнер
        AdSize adSize = getAdSize();
        // The size has to be set before loadAd, which is why it precedes the request.
        adView.setAdSize(adSize);
        // Добавляем запрос на рекламу
        AdRequest adRequest = new AdRequest.Builder().build();
        // Загружаем обьявление
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Width in pixels; 0 if the container has not been laid out yet.
        float adWidthPixels = adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to dp by truncation, e.g. 1080 px at density 2.75 gives 392.7, so 392
        // dp.
        int adWidth = (int) (adWidthPixels / density);

        // The library picks the banner height that suits this dp width in the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /**
     * Adds a full-width container at the bottom of the window content, used when initBanner gets
     * id 0.
     */
    private void addContainerView() {
        adContainerView = new FrameLayout(activity);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.setMargins(0, 2, 0, 0);
        adContainerView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        activity.addContentView(adContainerView, layoutParams);
    }

}
