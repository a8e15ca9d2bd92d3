// Stand-in for the Yandex Mobile Ads SDK (not served by the registry): no network, see README.
package com.yandex.mobile.ads.feed;

/** How a feed's ad cards look: their width in dp and corner radius. */
public final class FeedAdAppearance {
    final int cardWidth;

    public FeedAdAppearance(int cardWidth, double cardCornerRadius) {
        this.cardWidth = cardWidth;
    }
}
