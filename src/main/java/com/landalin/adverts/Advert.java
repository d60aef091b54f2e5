/*
 * Front end that picks an ad network by a numeric code and the device country. The constructor
 * sets the code and creates the Tappx and Unity helpers. It then creates AdFox for country RU or
 * BY and Admob for any other country, so only one of those two exists. showInterstitial enforces a
 * 30-second gap using the "ad_showed_time" stamp written by Admob and AdFox, then dispatches by
 * code; showBanner dispatches banners by code. When an interstitial is skipped or has no handler,
 * a requested activity finish still happens.
 */
package com.landalin.adverts;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class Advert {
    public static final boolean DEMO_MODE = false;

    /**
     * Static, so all Advert instances share one code, and the latest constructor or setAdNetwork
     * call decides it for all of them.
     */
    public static int adNetwork = Advert.AD_MOB;
    /**
     * showInterstitial handles AD_MOB, AD_FOX, UNITY_ADS, UNITY_ADMOB, ADFOX_ADMOB and NO_ADS, and
     * showBanner also handles TAPX_ADS. Any other code shows nothing.
     */
    public static final int AD_MOB = 1001;
    public static final int AD_FOX = 1002;
    public static final int UNITY_ADS = 1003;
    public static final int TAPX_ADS = 1004;
    public static final int IRONSOURCE_ADS = 1005;
    public static final int UNITY_ADMOB = 1006;
    public static final int ADFOX_ADMOB = 1007;
    public static final int UNITY_ADFOX = 1008;
    public static final int UNITY_TAPX = 1009;
    public static final int UNITY_TAPX_ADMOB = 1010;
    public static final int ALL = 1011;
    public static final int NO_ADS = 1012;

    public static final int ADS_PERIOD = 30000; // Период между показом Интер-Рекламы 30сек

    Unity unityAds;
    Tapx tapx;
    Admob admob;
    AdFox adFox;

    SharedPreferences prefs;

    String locale = "RU";

    public void setAdNetwork(int adNetwork) {
        this.adNetwork = adNetwork;
    }

    Activity activity;

    public Advert(Activity activity, int adNetwork) {
        this.activity = activity;
        initAds(activity, adNetwork);
    }

    private void initAds(Activity activity, int adNetwork) {
        this.adNetwork = adNetwork;

        // "ad_showed_time" is read from the preferences file named by R.string.prefs_name, where
        // Admob and AdFox save it.
        prefs = activity.getSharedPreferences(this.activity.getString(R.string.prefs_name), Context.MODE_PRIVATE);
        tapx = new Tapx(activity);
        unityAds = new Unity(activity, Advert.DEMO_MODE);
        unityAds.initInterstitial();

        // getCountry gives the region code of the configured locale, such as "RU". Paths for
        // AD_MOB use admob and paths for AD_FOX use adFox, so each works only on devices whose
        // country created that object.
        locale = activity.getResources().getConfiguration().locale.getCountry();
        Log.e("locale= ", locale);
        if (locale.equals("RU") || locale.equals("BY")) {
            adFox = new AdFox(activity, Advert.DEMO_MODE);
            adFox.initInterstitial();
        }
        else {
            admob = new Admob(activity);
            admob.initAdmob();
            // Preloads an interstitial so the first showInterstitial call can find one ready.
            admob.loadAd();
        }
    }


    private void finishActivity(boolean isFinishActivity) {
        if (isFinishActivity) {
            activity.finish();
        }
    }

    public void remove() {
    }


    public void showInterstitial(boolean isFinishActivity) {
        if (adNetwork == NO_ADS) {
            finishActivity(isFinishActivity);
            return;
        }
        /* проверяем сколько прошло с момента прошлого показа */
        long adShowTime = prefs.getLong("ad_showed_time", 0);
        // Example: a stamp 12,000 ms old is under ADS_PERIOD of 30,000 ms, so no ad is shown and
        // only the finish request is honoured. A missing stamp reads as 0 and passes. Only Admob
        // and AdFox write the stamp, so Unity shows do not start a gap.
        if ((System.currentTimeMillis() - adShowTime) < ADS_PERIOD) {
            finishActivity(isFinishActivity);
            return;
        }
        /* показываем рекламу */
        switch (adNetwork) {
            case AD_MOB:
                admob.showInterstitial(isFinishActivity);
                break;
            case AD_FOX:
                adFox.showInterstitial(isFinishActivity);
                break;
            case UNITY_ADS:
                unityAds.show(isFinishActivity);
                break;
            case UNITY_ADMOB:
                if (locale.equals("RU") || locale.equals("BY")) unityAds.show(isFinishActivity);
                else admob.showInterstitial(isFinishActivity);
                break;
            case ADFOX_ADMOB:
                if (locale.equals("RU") || locale.equals("BY")) adFox.showInterstitial(isFinishActivity);
                else admob.showInterstitial(isFinishActivity);
                break;
            default: // no interstitial for this network; still finishes when requested
                finishActivity(isFinishActivity);
        }
    }

    /**
     * The argument overrides adNetwork for this call only. AdMob and AdFox get 0, meaning a new
     * bottom container; Unity and Tappx get their views in the layout.
     */
    public void showBanner(int adNetwork) {
        switch (adNetwork) {
            case AD_MOB:
                admob.initBanner(0);
                break;
            case AD_FOX:
                adFox.initBanner(0);
                adFox.showBanner();
                break;
            case UNITY_ADS:
                unityAds.showBanner(R.id.unity_banner);
                break;
            case TAPX_ADS:
                tapx.initBanner(R.id.tappx_banner);
                tapx.showBanner();
                break;
            case UNITY_ADMOB:
                if (locale.equals("RU") || locale.equals("BY")) unityAds.showBanner(R.id.unity_banner);
                else admob.initBanner(0);
                break;
            case ADFOX_ADMOB:
                if (locale.equals("RU") || locale.equals("BY")) {
                     adFox.initBanner(0);
                     adFox.showBanner();
                }
                else admob.initBanner(0);
                break;
        }
    }

    /**
     * Uses the shared static adNetwork code.
     */
    public void showBanner() {
        showBanner(adNetwork);
    }

    /**
     * Skips both the NO_ADS check and the 30-second gap.
     */
    public void showUnityAds(boolean isFinishActivity) {
        unityAds.show(isFinishActivity);
    }

}
