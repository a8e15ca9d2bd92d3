// Stand-in for the Yandex Mobile Ads SDK (not served by the registry): no network, see README.
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * A placeholder interstitial for one ad unit: showing it (no ad screen) reports, on the main thread,
 * shown, impression and dismissal to the listener set at that moment.
 */
public final class InterstitialAd {
    private final String adUnitId;
    private InterstitialAdEventListener eventListener;

    InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdEventListener(InterstitialAdEventListener listener) {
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
