/* Stand-in for the Yandex Mobile Ads SDK: told when initialisation completes. */
package com.yandex.mobile.ads.common;

public interface InitializationListener {
    void onInitializationCompleted();
}
