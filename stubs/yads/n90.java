// Stand-in for an internal class of the Yandex Mobile Ads SDK (shrunk name yads.n90, not served): the
// dialog owner whose button clicks yads.o90 handles (DialogClickListener kind 0).
package yads;

public class n90 {
}
