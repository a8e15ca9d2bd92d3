// Stand-in for an internal task of the Yandex Mobile Ads SDK (shrunk name yads.wk, not served):
// TaskRunnable hands it a number. What the SDK does then is not known and nothing in the app creates
// this branch, so the call is taken and ignored.
package yads;

public class wk {
    public void a(int value) {
    }
}
