/*
 * Gathers the feed ad event and load listener interfaces and FeedLoadCallback into one type that
 * declares no members of its own.
 */
package app.ui2;

import com.yandex.mobile.ads.feed.FeedAdEventListener;
import com.yandex.mobile.ads.feed.FeedAdLoadListener;
import feed.FeedLoadCallback;

public final class FeedAdListener
implements FeedAdEventListener,
FeedAdLoadListener,
FeedLoadCallback {
}
