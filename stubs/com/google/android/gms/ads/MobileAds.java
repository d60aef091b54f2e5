/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry here
 * serves as a usable jar: the members this project calls, logged under the tag "GoogleMobileAds".
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static final String TAG = "GoogleMobileAds";

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        Log.i(TAG, "initialized");
        listener.onInitializationComplete(new InitializationStatus() {});
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        Log.i(TAG, "test devices: " + configuration.testDeviceIds);
    }
}
