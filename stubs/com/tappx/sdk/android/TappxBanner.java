/*
 * Stand-in for the Tappx SDK (com.tappx.sdk.android), which no registry here serves as a usable
 * jar: a banner view declared in a layout, logged under the tag "Tappx". Once loaded it shows as
 * a plain orange band 50 dp high; refreshing is only recorded.
 */
package com.tappx.sdk.android;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class TappxBanner extends FrameLayout {
    private static final String TAG = "Tappx";
    private TappxBannerListener listener;

    public TappxBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshTimeSeconds(int seconds) {
        Log.i(TAG, "refresh every " + seconds + " s");
    }

    public void setListener(TappxBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Log.i(TAG, "banner loaded");
        setBackgroundColor(0xFFEF6C00);
        setMinimumHeight((int) (50 * getResources().getDisplayMetrics().density));
        if (listener != null) listener.onBannerLoaded(this);
    }
}
