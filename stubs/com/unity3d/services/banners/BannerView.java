/*
 * Stand-in for the Unity Ads SDK: a banner view. A load with a placement id succeeds and shows a
 * plain slate band as high as its size; an empty one fails through the listener.
 */
package com.unity3d.services.banners;

import android.app.Activity;
import android.util.Log;
import android.widget.RelativeLayout;

import com.unity3d.ads.UnityAds;

public class BannerView extends RelativeLayout {
    private final String placementId;
    private final UnityBannerSize size;
    private IListener listener;

    public interface IListener {
        void onBannerLoaded(BannerView bannerAdView);

        void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo);

        void onBannerClick(BannerView bannerAdView);

        void onBannerLeftApplication(BannerView bannerAdView);
    }

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        this.size = size;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public void load() {
        if (placementId.isEmpty()) {
            Log.e(UnityAds.TAG, "banner failed to load: empty placement id");
            if (listener != null) listener.onBannerFailedToLoad(this, new BannerErrorInfo("NO_FILL", "empty placement id"));
            return;
        }
        Log.i(UnityAds.TAG, "banner loaded: " + placementId);
        setBackgroundColor(0xFF37474F);
        setMinimumHeight((int) (size.height * getResources().getDisplayMetrics().density));
        if (listener != null) listener.onBannerLoaded(this);
    }
}
