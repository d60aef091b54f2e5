package com.landalin;

import android.app.Activity;
import android.os.Bundle;

import com.landalin.adverts.Advert;
import com.landalin.adverts.R;

/**
 * The launcher: the animated scene with a bottom banner; back leaves through an interstitial.
 */
public class MainActivity extends Activity {
    Advert advert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        advert = new Advert(this, Advert.ADFOX_ADMOB);
        advert.showBanner();
    }

    @Override
    public void onBackPressed() {
        advert.showInterstitial(true);
    }
}
