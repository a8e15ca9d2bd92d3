/*
 * Renders the GPT query list as a chain of nested layers chosen by mode. Any mode other than 0, 1
 * or 2 wraps mode 2 in SettingsScreen.screen. Mode 2 passes mode 1 as header and GptQueryRunner
 * kind 1 as content to L.G1_2.a. Mode 1 passes SettingSlots.headerSlot, mode 0 and GptQueryRunner
 * kind 0 to L.T_2.c. Mode 0 calls L.X0_2.a with a kind-1 GptQueryActions and
 * SettingSlots.bodySlot. Each layer builds the next with the same activity, so callers construct
 * only the outermost.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.browser.SettingsScreen;
import com.ixnora.home.activity.GptQueryListActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GptQueryLambda implements Function2 {

   public final int mode;
   public final GptQueryListActivity activity;

   public GptQueryLambda(GptQueryListActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedFlags) {
      switch (this.mode) {
         case 0:
         {
            Composer composer = (Composer) composerArg;
            // With changedFlags 2 the mask 0xb leaves 2, so a skipping composer keeps the previous
            // output; with 0 or 3 this layer is rebuilt.
            if ((((Number) changedFlags).intValue() & 0xb) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                GptQueryActions onDismiss = new GptQueryActions(this.activity, 1);
                L.X0_2.a(onDismiss, null, false, null, SettingSlots.bodySlot, composer, 0x6000, 0xe);
            }
            return Unit.INSTANCE;
         }
         case 1:
         {
            Composer composer = (Composer) composerArg;
            if ((((Number) changedFlags).intValue() & 0xb) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
               GptQueryListActivity activity = this.activity;
               // Every rememberComposableLambda call here has its own fixed key, which keeps each
               // remembered lambda tied to its call site.
               ComposableLambda header = ComposableLambdaKt.rememberComposableLambda(
                       -195338115, true, new GptQueryLambda(activity, 0), composer, 0
               );
               ComposableLambda body = ComposableLambdaKt.rememberComposableLambda(
                       -1063902988, true, new GptQueryRunner(activity, 0), composer, 0
               );
               L.T_2.c(SettingSlots.headerSlot, null, header, body, 0L, 0L, 0.0f, composer, 0xd86);
            }
            return Unit.INSTANCE;
         }
         case 2:
         {
            Composer composer = (Composer) composerArg;
            if ((((Number) changedFlags).intValue() & 0xb) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
               GptQueryListActivity activity = this.activity;
               ComposableLambda header = ComposableLambdaKt.rememberComposableLambda(
                       -1507723901, true, new GptQueryLambda(activity, 1), composer, 0
               );
               ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(
                       1320569276, true, new GptQueryRunner(activity, 1), composer, 0
               );
               // Only header, content and composer are supplied; every other argument is null,
               // false or zero, and the trailing integers are passed as given.
               L.G1_2.a(
                       null, null,
                       header,
                       null, null, null, 0,
                       false, null, false, null,
                       0.0f, 0L, 0L, 0L, 0L, 0L,
                       content, composer,
                       0x180, 0xc00000, 0x1fffb
               );
            }
            return Unit.INSTANCE;
         }
         // Values such as 3 or -1 land here, so only 0, 1 and 2 select the inner layers.
         default: {
             Composer composer = (Composer) composerArg;
             if ((((Number) changedFlags).intValue() & 0xb) == 2 && composer.getSkipping()) {
                 composer.skipToGroupEnd();
             } else {
                 ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(
                         -1196585602, true, new GptQueryLambda(this.activity, 2), composer, 0
                 );
                 SettingsScreen.screen(false, content, composer, 0x30);
             }
             return Unit.INSTANCE;
         }
      }
   }
}
