package app.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/** A screen's shared close icon (ScreenContent kind 1). */
public abstract class ComposableSingletons {

   public static final ComposableLambda iconContent = new ComposableLambdaImpl(-1307406522, false, SlotContent.close);
}
