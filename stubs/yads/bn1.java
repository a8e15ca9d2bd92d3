// Stand-in for an internal task of the Yandex Mobile Ads SDK (shrunk name yads.bn1, not served):
// MultiRunnable kind 0 runs it with three SDK values. What the SDK does then is not known and nothing
// in the app creates this branch, so the call is taken and ignored.
package yads;

public class bn1 {
    public void a(cn1 first, ym1 second, hm1 third) {
    }
}
