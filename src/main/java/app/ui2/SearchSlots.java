/*
 * Holds the icon and label search slot lambdas. Each is a ComposableLambdaImpl built once at class
 * load around a SlotContent constant, with its own key and tracking off.
 */
package app.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class SearchSlots {

   public static final ComposableLambda iconSlot;
   public static final ComposableLambda labelSlot;

   static {
      SlotContent icon = SlotContent.icon;
      iconSlot = new ComposableLambdaImpl(858235894, false, icon);
      SlotContent label = SlotContent.label;
      labelSlot = new ComposableLambdaImpl(1345589543, false, label);
   }
}
