/*
 * Two route choices, each holding the integer kept in resId; their ordinals are 0 and 1.
 */
package app.ui2;

public enum RouteTarget {
   RouteArticles(2131886129),
   RouteHighlights(2131886302);

   public final int resId;

   RouteTarget(int i) {
      this.resId = i;
   }
}
