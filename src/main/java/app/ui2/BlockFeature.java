/*
 * Four feature toggles whose ordinals follow declaration order, Adblock 0 to SplitSearch 3.
 */
package app.ui2;

public enum BlockFeature {
   Adblock,
   Cookie,
   Javascript,
   SplitSearch
}
