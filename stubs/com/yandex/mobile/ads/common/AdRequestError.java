// Stand-in for the Yandex Mobile Ads SDK (not served by the registry): no network, see README.
package com.yandex.mobile.ads.common;

/** Why an ad did not load. The stand-in always loads, so nothing creates one. */
public class AdRequestError {
}
