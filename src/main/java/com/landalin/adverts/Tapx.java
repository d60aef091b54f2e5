/*
 * Binds a banner view already present in the activity layout, sets it to refresh every 30 seconds
 * and attaches a listener that only logs events. initBanner must run before showBanner, which
 * makes the banner visible and requests an ad.
 */
package com.landalin.adverts;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.tappx.sdk.android.TappxAdError;
import com.tappx.sdk.android.TappxBanner;
import com.tappx.sdk.android.TappxBannerListener;

public class Tapx {
    Activity activity;
    TappxBanner banner;


    public Tapx(Activity activity) {
        this.activity = activity;
    }

    public void initBanner(int bottomBannerLayoutId) {
        // The id must name a TappxBanner in the current layout; otherwise the next line has no
        // usable view.
        banner = activity.findViewById(bottomBannerLayoutId);
        // After the first load, the banner fetches a new ad every 30 seconds.
        banner.setRefreshTimeSeconds(30);
        banner.setListener(new TappxBannerListener() {

            @Override
            public void onBannerLoaded(TappxBanner tappxBanner) {
                Log.v("Tappx", "Tappx: onBannerLoaded");
            }

            @Override
            public void onBannerLoadFailed(TappxBanner tappxBanner, TappxAdError tappxAdError) {
                Log.v("Tappx", "Tappx: onBannerLoadFailed " + tappxAdError);
            }

            @Override
            public void onBannerClicked(TappxBanner tappxBanner) {
                Log.v("Tappx", "Tappx: onBannerClicked");
            }

            @Override
            public void onBannerExpanded(TappxBanner tappxBanner) {
                Log.v("Tappx", "Tappx: onBannerExpanded");
            }

            @Override
            public void onBannerCollapsed(TappxBanner tappxBanner) {
                Log.v("Tappx", "Tappx: onBannerCollapsed");
            }
        });
    }

    /**
     * initBanner must run first.
     */
    public void showBanner() {
        banner.setVisibility(View.VISIBLE);
        banner.loadAd();
    }

}
