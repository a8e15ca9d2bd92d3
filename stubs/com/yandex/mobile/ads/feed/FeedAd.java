// Stand-in for the Yandex Mobile Ads SDK (not served by the registry): no network, see README.
package com.yandex.mobile.ads.feed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

/** A feed of ads: each preload adds one placeholder ad, on the main thread, and tells the listener and adapters. */
public final class FeedAd {
    final FeedAdAppearance appearance;
    final List<FeedAdAdapter> adapters = new ArrayList<>();
    int loadedAds;
    private FeedAdLoadListener loadListener;

    private FeedAd(FeedAdAppearance appearance) {
        this.appearance = appearance;
    }

    public void setLoadListener(FeedAdLoadListener listener) {
        this.loadListener = listener;
    }

    public void preloadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loadedAds++;
            for (FeedAdAdapter adapter : adapters) adapter.notifyItemInserted(loadedAds - 1);
            if (loadListener != null) loadListener.onAdLoaded();
        });
    }

    public static final class Builder {
        private final FeedAdAppearance appearance;

        public Builder(Context context, FeedAdRequestConfiguration configuration, FeedAdAppearance appearance) {
            this.appearance = appearance;
        }

        public FeedAd build() {
            return new FeedAd(appearance);
        }
    }
}
