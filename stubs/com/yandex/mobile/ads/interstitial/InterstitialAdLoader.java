// Stand-in for the Yandex Mobile Ads SDK (not served by the registry): no network, see README.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.yandex.mobile.ads.common.AdRequestConfiguration;

/** Loads without a network: each request hands a placeholder ad to the listener on the main thread. */
public final class InterstitialAdLoader {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private InterstitialAdLoadListener loadListener;

    public InterstitialAdLoader(Context context) {
    }

    public void setAdLoadListener(InterstitialAdLoadListener listener) {
        this.loadListener = listener;
    }

    public void loadAd(AdRequestConfiguration configuration) {
        InterstitialAd ad = new InterstitialAd(configuration.getAdUnitId());
        mainHandler.post(() -> {
            if (loadListener != null) {
                loadListener.onAdLoaded(ad);
            }
        });
    }
}
