package app.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/** The GPT actions screen's shared slot: its back arrow (ScreenContent kind 2). */
public abstract class ComposableSingletons2 {

   public static final ComposableLambda iconContent = new ComposableLambdaImpl(-532140389, false, SlotContent.actionsBack);
}
