/*
 * Runs once at process start. It activates AppMetrica with the key from the adfox_api_key
 * resource, enables its activity tracking, and then initializes one ad SDK chosen by device
 * country. For region RU or BY it initializes Yandex Mobile Ads. For any other region it
 * initializes Google Mobile Ads and creates an AppOpenManager held in a static field. Advert
 * applies the same country test, so the SDK started here matches the helper Advert creates.
 */
package com.landalin.adverts;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;
import com.yandex.mobile.ads.common.InitializationListener;

public class AdvertApplication extends Application {
    private static final String YANDEX_MOBILE_ADS_TAG = "YandexMobileAds";
    /**
     * Static, so the instance lives as long as the process; it is created only outside RU and BY.
     */
    private static AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();

        //********************* YandexMetrica DashBoard ***********************
        // Создание расширенной конфигурации библиотеки.
        YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder(getString(R.string.adfox_api_key)).build();
        // Инициализация AppMetrica SDK.
        YandexMetrica.activate(getApplicationContext(), config);
        // Отслеживание активности пользователей.
        YandexMetrica.enableActivityAutoTracking(this);

        initAds(this); // инициируем конкретную рекламу
    }

    /**
     * Инициализация рекламы, зависящая от locale
     */

    private void initAds(Context context) {
        // Compared exactly with "RU" and "BY"; every other region takes the Google branch.
        String locale = context.getResources().getConfiguration().locale.getCountry();
        System.out.println("country = " + locale);
        if (locale.equals("RU") || locale.equals("BY")) {
            com.yandex.mobile.ads.common.MobileAds.initialize(this, new InitializationListener() {
                @Override
                public void onInitializationCompleted() {
                    Log.d(YANDEX_MOBILE_ADS_TAG, "SDK initialized");
                }
            });
        }
        else {
            // Создание экземпляра инициализации
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {}
            });
            // Создание экземпляра OpenAppManager
            appOpenManager = new AppOpenManager(this);
            Log.e("MYAPLICATION", "START");
        }
    }
}
