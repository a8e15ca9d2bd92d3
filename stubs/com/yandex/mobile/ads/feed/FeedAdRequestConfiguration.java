// Stand-in for the Yandex Mobile Ads SDK (not served by the registry): no network, see README.
package com.yandex.mobile.ads.feed;

/** What a feed load asks for: the ad unit. */
public final class FeedAdRequestConfiguration {
    private FeedAdRequestConfiguration() {
    }

    public static final class Builder {
        public Builder(String adUnitId) {
        }

        public FeedAdRequestConfiguration build() {
            return new FeedAdRequestConfiguration();
        }
    }
}
