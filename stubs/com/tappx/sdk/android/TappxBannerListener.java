/* Stand-in for the Tappx SDK: what a banner reports. */
package com.tappx.sdk.android;

public interface TappxBannerListener {
    void onBannerLoaded(TappxBanner tappxBanner);

    void onBannerLoadFailed(TappxBanner tappxBanner, TappxAdError tappxAdError);

    void onBannerClicked(TappxBanner tappxBanner);

    void onBannerExpanded(TappxBanner tappxBanner);

    void onBannerCollapsed(TappxBanner tappxBanner);
}
