/*
 * Stand-in for the AppMetrica SDK (com.yandex.metrica), which no registry here serves as a usable
 * jar: activation and activity auto-tracking, logged under the tag "AppMetrica"; nothing is sent.
 */
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public class YandexMetrica {
    private static final String TAG = "AppMetrica";

    public static void activate(Context context, YandexMetricaConfig config) {
        Log.i(TAG, "activated with API key " + config.apiKey);
    }

    public static void enableActivityAutoTracking(Application application) {
        Log.i(TAG, "activity auto-tracking enabled");
    }
}
