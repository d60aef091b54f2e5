/*
 * Stand-in for the Yandex Mobile Ads SDK: a banner view. A load with an ad unit id and a size
 * succeeds and shows a plain red band as high as the size; else it fails through the listener.
 */
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.MobileAds;

public class BannerAdView extends FrameLayout {
    private String adUnitId = "";
    private AdSize adSize;
    private BannerAdEventListener listener;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        if (adUnitId.isEmpty() || adSize == null) {
            Log.e(MobileAds.TAG, "banner failed to load: no ad unit id or size");
            if (listener != null) listener.onAdFailedToLoad(new AdRequestError("no ad unit id or size"));
            return;
        }
        Log.i(MobileAds.TAG, "banner loaded: " + adUnitId);
        setBackgroundColor(0xFFC62828);
        setMinimumHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
        if (listener != null) listener.onAdLoaded();
    }
}
