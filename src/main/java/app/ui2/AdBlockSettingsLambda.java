/*
 * Renders the ad-block settings page in two layers chosen by mode. Any non-zero mode wraps the
 * whole page in SettingsScreen.screen and builds its own mode-0 instance for the content. Mode 0
 * fills that content by passing the activity's viewState and three callbacks to
 * ListComposables.TabbedScreen. Because of this, callers only construct the outer instance, and
 * both layers share one activity reference.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.browser.SettingsScreen;
import com.ixnora.home.activity.AdBlockSettingActivity;
import app.reorder.SwitchCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AdBlockSettingsLambda implements Function2 {

   public final int mode;
   public final AdBlockSettingActivity activity;

   public AdBlockSettingsLambda(AdBlockSettingActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedFlags) {
      switch (this.mode) {
         case 0:
         {
            Composer composer = (Composer) composerArg;
            // With changedFlags 2, 2 & 0xb gives 2, so the previous output is kept when
            // getSkipping() is also true. With 3 the mask gives 3 and the tabs are rebuilt.
            if ((((Number) changedFlags).intValue() & 0xb) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
               AdBlockSettingActivity activity = this.activity;
               AdBlockSettingsActions action = new AdBlockSettingsActions(activity, 1);
               SwitchCallback callback = new SwitchCallback(6, activity);
               AdBlockSettingsActions tabBuilder = new AdBlockSettingsActions(activity, 2);
               ListComposables.TabbedScreen(activity.viewState, action, callback, tabBuilder, composer, 8);
            }
            return Unit.INSTANCE;
         }
         default: {
             Composer composer = (Composer) composerArg;
             if ((((Number) changedFlags).intValue() & 0xb) == 2 && composer.getSkipping()) {
                 composer.skipToGroupEnd();
             } else {
                 // The fixed key ties the remembered mode-0 lambda to this call site across
                 // passes.
                 ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(
                         -1228644888, true, new AdBlockSettingsLambda(this.activity, 0), composer, 0
                 );
                 SettingsScreen.screen(false, content, composer, 0x30);
             }
             return Unit.INSTANCE;
         }
      }
   }
}
