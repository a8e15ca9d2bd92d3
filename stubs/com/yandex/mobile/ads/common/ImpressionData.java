// Stand-in for the Yandex Mobile Ads SDK (not served by the registry): no network, see README.
package com.yandex.mobile.ads.common;

/** What an ad impression reports. */
public interface ImpressionData {
}
