/*
 * Drives Advert through a launched MainActivity under Robolectric and checks, for each ad network
 * setting, which SDK's banner view appears and which SDK logs an interstitial, in the default
 * locale and in ru-rRU. SDK activity is seen through log lines filed by tag in ShadowLog and
 * through the view tree, where a loaded banner has a nonzero minimum height. Each helper launches
 * a fresh activity. checkInterstitials also clears the app's shared preferences, so that no
 * earlier interstitial holds the next one back.
 */
package com.landalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.landalin.adverts.Advert;
import com.landalin.adverts.R;
import com.tappx.sdk.android.TappxBanner;
import com.unity3d.services.banners.BannerView;
import com.yandex.mobile.ads.banner.BannerAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Advert as MainActivity joins it, outside and inside RU/BY. */
@RunWith(RobolectricTestRunner.class)
public class AdvertTest {
    /**
     * The log tags that each SDK writes under; GOOGLE matches MobileAds.TAG.
     */
    static final String GOOGLE = "GoogleMobileAds", YANDEX = "YandexMobileAds", UNITY = "UnityAds";

    static MainActivity launch() {
        // setup() takes the activity through create, start, resume and visible, so its banner is
        // already requested.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static int logged(String tag, String start) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Counts messages by prefix, so an empty start counts every message under the tag.
            if (item.msg.startsWith(start)) count++;
        }
        return count;
    }

    /** The shown views of a type under view. */
    static List<View> find(View view, Class<?> type) {
        List<View> found = new ArrayList<>();
        // isShown is true only if the view and all its ancestors are visible, so hidden banners
        // are not counted.
        if (type.isInstance(view) && view.isShown()) found.add(view);
        // The loop condition is false at once for a view that is not a ViewGroup, which ends the
        // recursion at leaves.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(find(((ViewGroup) view).getChildAt(i), type));
        }
        return found;
    }

    /** The shown banners of a type under root that have loaded, which gives them a height. */
    private static int banners(View root, Class<?> type) {
        int count = 0;
        for (View banner : find(root, type)) {
            if (banner.getMinimumHeight() > 0) count++;
        }
        return count;
    }

    /** Pairs of a network and the banner view that its SDK shows. */
    private static void checkBanners(Object... networkAndView) {
        MainActivity activity = launch();
        View root = activity.getWindow().getDecorView();
        for (int i = 0; i < networkAndView.length; i += 2) {
            Class<?> type = (Class<?>) networkAndView[i + 1];
            // Counting before each call leaves out the banner MainActivity showed itself and those
            // from earlier pairs, so each pair must add exactly one.
            int before = banners(root, type);
            activity.advert.showBanner((Integer) networkAndView[i]);
            // Running the main looper's queued work lets a banner that is loaded through a posted
            // task finish before it is counted.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(type.getSimpleName(), before + 1, banners(root, type));
        }
    }

    /** Pairs of a network and the log tag of its SDK; each shows on a new screen with no recent ad. */
    private static void checkInterstitials(Object... networkAndTag) {
        for (int i = 0; i < networkAndTag.length; i += 2) {
            MainActivity activity = launch();
            // commit writes synchronously, so the cleared preferences hold before showInterstitial
            // reads them.
            activity.getSharedPreferences(activity.getString(R.string.prefs_name), 0).edit().clear().commit();
            String tag = (String) networkAndTag[i + 1];
            int before = logged(tag, "interstitial shown");
            activity.advert.setAdNetwork((Integer) networkAndTag[i]);
            activity.advert.showInterstitial(true);
            assertEquals(tag, before + 1, logged(tag, "interstitial shown"));
            // showInterstitial(true) finishes the activity as well as showing the ad.
            assertTrue(activity.isFinishing());
        }
    }

    /** A second interstitial within ADS_PERIOD reaches no SDK but finishes; showUnityAds skips the rule. */
    private static void checkPeriod(int network) {
        MainActivity activity = launch();
        activity.advert.setAdNetwork(network);
        activity.advert.showInterstitial(false);
        // The snapshot is taken after the first interstitial, so an unchanged count afterwards
        // means no SDK logged anything for the second.
        int logs = ShadowLog.getLogs().size();
        activity.advert.showInterstitial(true);
        assertEquals(logs, ShadowLog.getLogs().size());
        assertTrue(activity.isFinishing());
        // Outside the period rule, a Unity interstitial logs once even right after another
        // interstitial.
        activity.advert.showUnityAds(false);
        assertEquals(1, logged(UNITY, "interstitial shown"));
    }

    @Test
    public void eachNetworkShowsItsAdsOutsideRussia() {
        // Outside Russia the mixed settings UNITY_ADMOB and ADFOX_ADMOB both fall to AdMob, while
        // in ru-rRU below they give Unity and Yandex banners.
        checkBanners(Advert.AD_MOB, AdView.class, Advert.UNITY_ADS, BannerView.class, Advert.TAPX_ADS, TappxBanner.class,
                Advert.UNITY_ADMOB, AdView.class, Advert.ADFOX_ADMOB, AdView.class);
        checkInterstitials(Advert.AD_MOB, GOOGLE, Advert.UNITY_ADS, UNITY, Advert.UNITY_ADMOB, GOOGLE, Advert.ADFOX_ADMOB, GOOGLE);
    }

    @Test
    @Config(qualifiers = "ru-rRU")
    public void eachNetworkShowsItsAdsInRussia() {
        checkBanners(Advert.AD_FOX, BannerAdView.class, Advert.UNITY_ADS, BannerView.class, Advert.TAPX_ADS, TappxBanner.class,
                Advert.UNITY_ADMOB, BannerView.class, Advert.ADFOX_ADMOB, BannerAdView.class);
        checkInterstitials(Advert.AD_FOX, YANDEX, Advert.UNITY_ADS, UNITY, Advert.UNITY_ADMOB, UNITY, Advert.ADFOX_ADMOB, YANDEX);
    }

    @Test
    public void interstitialPeriodHoldsAfterAdMob() {
        checkPeriod(Advert.AD_MOB);
    }

    @Test
    @Config(qualifiers = "ru-rRU")
    public void interstitialPeriodHoldsAfterAdFox() {
        checkPeriod(Advert.AD_FOX);
    }

    @Test
    public void noAdsShowsNoneAndOnlyFinishes() {
        MainActivity activity = launch();
        activity.advert.setAdNetwork(Advert.NO_ADS);
        int logs = ShadowLog.getLogs().size();
        activity.advert.showBanner();
        activity.advert.showInterstitial(true);
        assertEquals(logs, ShadowLog.getLogs().size());
        assertTrue(activity.isFinishing());
        activity = launch();
        // A network without an interstitial of its own must still close the activity on back.
        activity.advert.setAdNetwork(Advert.TAPX_ADS); // no interstitial of its own
        activity.advert.showInterstitial(true);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unityShowBeforeInitialisationStillFinishes() {
        MainActivity activity = launch();
        // This Advert is new and separate from the activity's; its Unity initialisation has not
        // run yet, so the call can show nothing.
        new Advert(activity, Advert.UNITY_ADS).showInterstitial(true); // initialisation completes on the looper, later
        assertEquals(0, logged(UNITY, "interstitial shown"));
        assertTrue(activity.isFinishing());
    }
}
