// Stand-in for the Yandex Mobile Ads SDK (not served by the registry): no network, see README.
package com.yandex.mobile.ads.interstitial;

/** A placeholder interstitial for one ad unit. */
public final class InterstitialAd {
    private final String adUnitId;
    private InterstitialAdEventListener eventListener;

    InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdEventListener(InterstitialAdEventListener listener) {
        this.eventListener = listener;
    }
}
