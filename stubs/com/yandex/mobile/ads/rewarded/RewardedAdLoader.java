// Stand-in for the Yandex Mobile Ads SDK (not served by the registry): no network, see README.
package com.yandex.mobile.ads.rewarded;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.yandex.mobile.ads.common.AdRequestConfiguration;

/** Loads without a network: each request hands a placeholder ad to the listener on the main thread. */
public final class RewardedAdLoader {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private RewardedAdLoadListener loadListener;

    public RewardedAdLoader(Context context) {
    }

    public void setAdLoadListener(RewardedAdLoadListener listener) {
        this.loadListener = listener;
    }

    public void loadAd(AdRequestConfiguration configuration) {
        RewardedAd ad = new RewardedAd();
        mainHandler.post(() -> {
            if (loadListener != null) {
                loadListener.onAdLoaded(ad);
            }
        });
    }
}
