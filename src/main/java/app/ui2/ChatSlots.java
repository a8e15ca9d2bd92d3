/*
 * Holds three chat-screen slot lambdas. Each is a ComposableLambdaImpl built once in the static
 * initializer around a SlotContent constant, with its own fixed key and tracking off.
 */
package app.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ChatSlots {

   public static final ComposableLambda titleSlot;
   public static final ComposableLambda subtitleSlot;
   /** The chat's close icon (ScreenContent kind 6). */
   public static final ComposableLambda iconContent;

   static {
      SlotContent title = SlotContent.title;
      titleSlot = new ComposableLambdaImpl(691868259, false, title);
      SlotContent subtitle = SlotContent.subtitle;
      subtitleSlot = new ComposableLambdaImpl(15330386, false, subtitle);
      iconContent = new ComposableLambdaImpl(-1851214474, false, SlotContent.chatClose);
   }
}
