// Stand-in for an internal type of the Yandex Mobile Ads SDK (shrunk name yads.r90, not served): what
// ViewClickRouter hands on with a click; it carries nothing the app reads.
package yads;

public class r90 {
}
