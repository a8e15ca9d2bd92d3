/*
 * Holds the header, body and bottom slot lambdas; GptQueryLambda uses the first two. Each is a
 * ComposableLambdaImpl around a SlotContent constant, with its own fixed key and tracking off.
 */
package app.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class SettingSlots {

   public static final ComposableLambda headerSlot;
   public static final ComposableLambda bodySlot;
   public static final ComposableLambda bottomSlot;

   static {
      SlotContent header = SlotContent.header;
      headerSlot = new ComposableLambdaImpl(-1741422017, false, header);
      SlotContent body = SlotContent.body;
      bodySlot = new ComposableLambdaImpl(1214835809, false, body);
      SlotContent bottom = SlotContent.bottom;
      bottomSlot = new ComposableLambdaImpl(486389136, false, bottom);
   }
}
