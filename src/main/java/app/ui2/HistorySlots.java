/*
 * Holds four history-list slot lambdas, each a ComposableLambdaImpl around a SlotContent constant
 * with a fixed key and tracking off.
 */
package app.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class HistorySlots {
   public static final ComposableLambda dividerSlot;
   public static final ComposableLambda emptySlot;
   public static final ComposableLambda leadingSlot;
   public static final ComposableLambda trailingSlot;

   static {
      // Assignment order differs from declaration order; each line reads only its own SlotContent
      // constant, so the order has no effect.
      SlotContent leading = SlotContent.leading;
      leadingSlot = new ComposableLambdaImpl(1593289761, false, leading);
      SlotContent trailing = SlotContent.trailing;
      trailingSlot = new ComposableLambdaImpl(-711289405, false, trailing);
      SlotContent divider = SlotContent.divider;
      dividerSlot = new ComposableLambdaImpl(-668872910, false, divider);
      SlotContent empty = SlotContent.empty;
      emptySlot = new ComposableLambdaImpl(1980242857, false, empty);
   }
}
