/*
 * Stand-in for the Yandex Mobile Ads SDK (com.yandex.mobile.ads), which no registry here serves
 * as a usable jar: the members this project calls, logged under the tag "YandexMobileAds".
 */
package com.yandex.mobile.ads.common;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    public static final String TAG = "YandexMobileAds";

    public static void initialize(Context context, InitializationListener listener) {
        Log.i(TAG, "initialized");
        listener.onInitializationCompleted();
    }
}
