// Stand-in for an internal type of the Yandex Mobile Ads SDK (shrunk name yads.hm1, not served): what
// MultiRunnable kind 0 hands on; it carries nothing the app reads.
package yads;

public class hm1 {
}
