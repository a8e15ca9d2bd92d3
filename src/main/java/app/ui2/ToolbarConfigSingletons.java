package app.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/** The toolbar configuration's shared slot: its top bar's title (DispatchCompose kind 2). */
public abstract class ToolbarConfigSingletons {

   public static final ComposableLambda title = new ComposableLambdaImpl(-1986413537, false, SlotContent.toolbarTitle);
}
