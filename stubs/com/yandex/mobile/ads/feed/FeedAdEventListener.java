// Stand-in for the Yandex Mobile Ads SDK (not served by the registry): no network, see README.
package com.yandex.mobile.ads.feed;

import com.yandex.mobile.ads.common.ImpressionData;

/** Told when a feed ad shows; does nothing unless overridden. */
public interface FeedAdEventListener {
    default void onAdImpression(ImpressionData impressionData) {
    }
}
