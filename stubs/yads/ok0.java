// Stand-in for an internal task of the Yandex Mobile Ads SDK (shrunk name yads.ok0, not served):
// ActionRunnable mode 0 runs it with a yads.pk0 and an index. What the SDK does then is not known and
// nothing in the app creates this branch, so the call is taken and ignored.
package yads;

public class ok0 {
    public void a(pk0 value, int index) {
    }
}
