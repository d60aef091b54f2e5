/*
 * Handles Unity Ads interstitials and a bottom banner for one activity. initInterstitial
 * initializes the SDK with the game id from resources and the constructor's test mode. show stores
 * the finish flag and loads the placement. loadListener shows the ad once it has loaded, and
 * showListener finishes the activity, when asked, when the show starts or when load or show fails.
 * showBanner builds a 320x50 BannerView, loads it and adds it to a RelativeLayout from the layout;
 * hideBanner needs showBanner to have run first.
 */
package com.landalin.adverts;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

public class Unity implements IUnityAdsInitializationListener{
    private String unityGameID = "YOUR_UNITY_GAME_ID";
    /**
     * Replaced by the constructor's mode argument before use.
     */
    private Boolean testMode = true;
    /**
     * The one placement id used for both load and show.
     */
    private String adUnitId = "Interstitial_Android";
    private Activity activity;
    boolean isFinishActivity = false;

    public Unity(Activity act, boolean mode) {
        activity = act;
        testMode = mode;
    }

    public void initInterstitial() {
        String idUnity = activity.getString(R.string.unity_id);
        // Passes this class as the initialization listener, whose callbacks are empty, so show()
        // is not held back until initialization completes.
        UnityAds.initialize(activity, idUnity, testMode, this);
    }

    BannerView topBanner;
    BannerView bottomBanner;
    RelativeLayout topBannerView;
    RelativeLayout bottomBannerView;
    String topAdUnitId = "TOP_BANNER";
    String bottomAdUnitId = "Banner_Android";

    public void showBanner(int bottomBannerLayoutId) {
        // Each call creates a new 320x50 banner and adds it to the container, so repeated calls
        // add more views.
        bottomBanner = new BannerView(activity, bottomAdUnitId, new UnityBannerSize(320, 50));
        bottomBanner.setVisibility(View.VISIBLE);
        bottomBanner.setListener(bannerListener);
        // The id must name a RelativeLayout, since LoadBannerAd adds the banner to it.
        bottomBannerView = activity.findViewById(bottomBannerLayoutId);
        LoadBannerAd(bottomBanner, bottomBannerView);
    }

    public void hideBanner() {
        // INVISIBLE keeps the banner's layout space, unlike GONE.
        bottomBanner.setVisibility(View.INVISIBLE);
    }


    public void LoadBannerAd(BannerView banner, RelativeLayout bannerView) {
        // The load outcome is reported through bannerListener, which only logs it.
        banner.load();
        bannerView.addView(banner);
    }

    private IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
        @Override
        public void onUnityAdsAdLoaded(String placementId) {
            // Shows adUnitId rather than the callback's placementId; both are the same here,
            // because only that placement is loaded.
            UnityAds.show(activity, adUnitId, new UnityAdsShowOptions(), showListener);
        }

        @Override
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
            Log.e("UnityAdsExample", "Unity Ads failed to load ad for " + placementId + " with error: [" + error + "] " + message);
            // Finishing on load failure lets a caller that asked to leave still leave when no ad
            // arrives.
            finishActivity();
        }
    };

    private IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            Log.e("UnityAdsExample", "Unity Ads failed to show ad for " + placementId + " with error: [" + error + "] " + message);
            finishActivity();
        }

        @Override
        public void onUnityAdsShowStart(String placementId) {
            Log.v("UnityAdsExample", "onUnityAdsShowStart: " + placementId);
            // The activity finishes as soon as the ad starts, not when it completes.
            finishActivity();
        }

        @Override
        public void onUnityAdsShowClick(String placementId) {
            Log.v("UnityAdsExample", "onUnityAdsShowClick: " + placementId);
        }

        @Override
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
            Log.v("UnityAdsExample", "onUnityAdsShowComplete: " + placementId);
        }
    };

    public void show(boolean isFinishActivity) {
        // Stored for the listener callbacks, which run after the asynchronous load and show.
        this.isFinishActivity = isFinishActivity;
        UnityAds.load(adUnitId, loadListener);
    }

    public void finishActivity() {
        if (isFinishActivity) {
            activity.finish();
        }
    }

    @Override
    public void onInitializationComplete() {

    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {

    }

    //**************************************************** BANNERS *******************************************
    private BannerView.IListener bannerListener = new BannerView.IListener() {
        @Override
        public void onBannerLoaded(BannerView bannerAdView) {
            Log.v("UnityAdsExample", "onBannerLoaded: " + bannerAdView.getPlacementId());
        }

        @Override
        public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
            Log.e("UnityAdsExample", "Unity Ads failed to load banner for " + bannerAdView.getPlacementId() + " with error: [" + errorInfo.errorCode + "] " + errorInfo.errorMessage);
        }

        @Override
        public void onBannerClick(BannerView bannerAdView) {
            Log.v("UnityAdsExample", "onBannerClick: " + bannerAdView.getPlacementId());
        }

        @Override
        public void onBannerLeftApplication(BannerView bannerAdView) {
            Log.v("UnityAdsExample", "onBannerLeftApplication: " + bannerAdView.getPlacementId());
        }
    };

}
