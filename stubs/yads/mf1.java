// Stand-in for an internal listener type of the Yandex Mobile Ads SDK (shrunk name yads.mf1, not
// served): what ActionRunnable mode 1 hands on; it carries nothing the app reads.
package yads;

public class mf1 {
}
