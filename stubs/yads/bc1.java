// Stand-in for an internal class of the Yandex Mobile Ads SDK (shrunk name yads.bc1, not served): the
// click target that yads.q90 handles (ViewClickListener kind 1).
package yads;

public class bc1 {
}
