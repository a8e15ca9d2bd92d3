// Stand-in for the Yandex Mobile Ads SDK (not served by the registry): no network, see README.
package com.yandex.mobile.ads.appopenad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * A placeholder app-open ad: showing it (no ad screen) reports, on the main thread, shown, impression
 * and dismissal to the listener set at that moment.
 */
public final class AppOpenAd {
    private AppOpenAdEventListener eventListener;

    AppOpenAd() {
    }

    public void setAdEventListener(AppOpenAdEventListener listener) {
        this.eventListener = listener;
    }

    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (eventListener != null) eventListener.onAdShown();
            if (eventListener != null) eventListener.onAdImpression(null);
            if (eventListener != null) eventListener.onAdDismissed();
        });
    }
}
