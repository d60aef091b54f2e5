/* Stand-in for the Yandex Mobile Ads SDK: a banner size in dp. */
package com.yandex.mobile.ads.banner;

public class AdSize {
    public static final AdSize BANNER_320x50 = new AdSize(320, 50);

    final int width;
    final int height;

    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
