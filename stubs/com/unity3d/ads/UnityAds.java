/*
 * Stand-in for the Unity Ads SDK (com.unity3d.ads), which no registry here serves as a usable
 * jar: the members this project calls, logged under the tag "UnityAds". Each initialize completes
 * on the main looper, with a game id, and until then loads fail; a loaded placement, shown,
 * reports its start, then its completion.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class UnityAds {
    public static final String TAG = "UnityAds";
    private static boolean initialized = false;
    private static final Set<String> loaded = new HashSet<>();

    public enum UnityAdsInitializationError { INVALID_ARGUMENT }

    public enum UnityAdsLoadError { INITIALIZE_FAILED, INVALID_ARGUMENT }

    public enum UnityAdsShowError { NOT_READY }

    public enum UnityAdsShowCompletionState { COMPLETED }

    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        initialized = false;
        Log.i(TAG, "initialize: " + gameId + ", test mode " + testMode);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (gameId.isEmpty()) {
                listener.onInitializationFailed(UnityAdsInitializationError.INVALID_ARGUMENT, "empty game id");
            } else {
                initialized = true;
                listener.onInitializationComplete();
            }
        });
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        Log.i(TAG, "load: " + placementId);
        if (!initialized) {
            listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INITIALIZE_FAILED, "not initialized");
        } else if (placementId.isEmpty()) {
            listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INVALID_ARGUMENT, "empty placement id");
        } else {
            loaded.add(placementId);
            listener.onUnityAdsAdLoaded(placementId);
        }
    }

    public static void show(Activity activity, String placementId, UnityAdsShowOptions showOptions, IUnityAdsShowListener listener) {
        if (!loaded.remove(placementId)) {
            listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "not loaded");
            return;
        }
        Log.i(TAG, "interstitial shown: " + placementId);
        listener.onUnityAdsShowStart(placementId);
        listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
    }
}
