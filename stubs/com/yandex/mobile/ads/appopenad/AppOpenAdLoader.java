// Stand-in for the Yandex Mobile Ads SDK (not served by the registry): no network, see README.
package com.yandex.mobile.ads.appopenad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.yandex.mobile.ads.common.AdRequestConfiguration;

/** Loads without a network: each request hands a placeholder ad to the listener on the main thread. */
public final class AppOpenAdLoader {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AppOpenAdLoadListener loadListener;

    public AppOpenAdLoader(Context context) {
    }

    public void setAdLoadListener(AppOpenAdLoadListener listener) {
        this.loadListener = listener;
    }

    public void loadAd(AdRequestConfiguration configuration) {
        AppOpenAd ad = new AppOpenAd();
        mainHandler.post(() -> {
            if (loadListener != null) {
                loadListener.onAdLoaded(ad);
            }
        });
    }
}
