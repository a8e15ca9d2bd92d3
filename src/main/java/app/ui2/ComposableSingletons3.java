package app.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/** The chat's shared slot: its send icon (ScreenContent kind 8). */
public abstract class ComposableSingletons3 {

   public static final ComposableLambda iconContent = new ComposableLambdaImpl(1107432280, false, SlotContent.chatSend);
}
