// Stand-in for the Yandex Mobile Ads SDK (not served by the registry): no network, see README.
package com.yandex.mobile.ads.common;

/** Why a loaded ad could not be shown. */
public class AdError {
}
