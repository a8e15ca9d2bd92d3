// Stand-in for the Yandex Mobile Ads SDK (not served by the registry): no network, see README.
package com.yandex.mobile.ads.feed;

/** Told when a feed's ads have loaded; does nothing unless overridden. */
public interface FeedAdLoadListener {
    default void onAdLoaded() {
    }
}
