// Stand-in for a shrunk interface of the Yandex Mobile Ads SDK's feed (not served by the registry):
// app.ui2.FeedAdListener implements it and nothing calls a member of it.
package feed;

public interface FeedLoadCallback {
}
