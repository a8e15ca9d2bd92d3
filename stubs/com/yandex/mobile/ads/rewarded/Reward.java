// Stand-in for the Yandex Mobile Ads SDK (not served by the registry): no network, see README.
package com.yandex.mobile.ads.rewarded;

/** What a watched rewarded ad grants. */
public interface Reward {
}
