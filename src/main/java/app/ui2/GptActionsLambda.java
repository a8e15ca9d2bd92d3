package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.ui.ScreenContent;
import com.ixnora.home.activity.GptActionsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Builds the actions screen from the captured state, action list and onSave, creating new wrapped
 * blocks on every pass that is not skipped.
 */
public final class GptActionsLambda implements Function2 {

   public final GptActionsActivity activity;
   public final MutableState state;
   public final MutableIntState actionList;
   public final MutableState onSave;

   /**
    * Parameter order (state, onSave, actionList, activity) differs from the field order, so
    * callers must pass them in this order.
    */
   public GptActionsLambda(
           MutableState state,
           MutableState onSave,
           MutableIntState actionList,
           GptActionsActivity activity) {
      this.activity = activity;
      this.state = state;
      this.actionList = actionList;
      this.onSave = onSave;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedFlags) {
      Composer composer = (Composer) composerArg;
      if ((((Number) changedFlags).intValue() & 0xb) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
      } else {
         // The shared homeSlot goes first. The built topBar goes third, where ListActionLambda
         // passes its fab.
         ComposableLambda mySlot = ContentSlots.homeSlot;
         GptActionsActivity activity = this.activity;
         ComposableLambda topBar = ComposableLambdaKt.rememberComposableLambda(
                 1230820943, true, new ScreenContent(2, activity), composer, 0
         );
         MutableState state = this.state;
         MutableIntState actionList = this.actionList;
         MutableState onSave = this.onSave;
         ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(
                 -100636090, true, new GptActionsContent2(state, onSave, actionList, activity), composer, 0
         );
         L.T_2.c(
                 mySlot,
                 null,
                 topBar,
                 content,
                 0L, 0L, 0.0f,
                 composer, 0xd86
         );
      }
      return Unit.INSTANCE;
   }
}
