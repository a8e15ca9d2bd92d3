// Stand-in for an internal type of the Yandex Mobile Ads SDK (shrunk name yads.pk0, not served): what
// ActionRunnable mode 0 hands on; it carries nothing the app reads.
package yads;

public class pk0 {
}
