package app.ui2;

import app.browser.SettingsScreen;
import com.ixnora.home.activity.GptQueryListActivity;

/**
 * Four nested layers chosen by mode. Default wraps mode 2 in SettingsScreen. Mode 2 uses mode 1 as
 * header. Mode 1 uses mode 0 as header with a GptQueryRunner body. Mode 0 is innermost.
 */
public final class GptQueryLambda implements Z6.e_2 {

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
            S.s_2 composer = (S.s_2) composerArg;
            if ((((Number) changedFlags).intValue() & 0xb) == 2 && composer.F()) {
                composer.W();
            } else {
                // GptQueryActions mode 1 is passed first, and SettingSlots.bodySlot supplies the
                // content.
                GptQueryActions onDismiss = new GptQueryActions(this.activity, 1);
                L.X0_2.a(onDismiss, null, false, null, SettingSlots.bodySlot, composer, 0x6000, 0xe);
            }
            return L6.z_2.a;
         }
         case 1:
         {
            S.s_2 composer = (S.s_2) composerArg;
            if ((((Number) changedFlags).intValue() & 0xb) == 2 && composer.F()) {
                composer.W();
            } else {
               GptQueryListActivity activity = this.activity;
               a0.g_2 header = a0.l_2.d(
                       -195338115, new GptQueryLambda(activity, 0), composer
               );
               a0.g_2 body = a0.l_2.d(
                       -1063902988, new GptQueryRunner(activity, 0), composer
               );
               // headerSlot goes first, where other screens in this package pass their own top bar
               // or homeSlot.
               L.T_2.c(SettingSlots.headerSlot, null, header, body, 0L, 0L, 0.0f, composer, 0xd86);
            }
            return L6.z_2.a;
         }
         case 2:
         {
            S.s_2 composer = (S.s_2) composerArg;
            if ((((Number) changedFlags).intValue() & 0xb) == 2 && composer.F()) {
                composer.W();
            } else {
               GptQueryListActivity activity = this.activity;
               a0.g_2 header = a0.l_2.d(
                       -1507723901, new GptQueryLambda(activity, 1), composer
               );
               a0.g_2 content = a0.l_2.d(
                       1320569276, new GptQueryRunner(activity, 1), composer
               );
               // Same argument layout as in ListActionLambda, with a mode-1 header and a
               // GptQueryRunner mode-1 body.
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
            return L6.z_2.a;
         }
         // Any mode outside 0 to 2 lands here. It is the outermost layer and wraps mode 2 in
         // SettingsScreen.screen.
         default: {
             S.s_2 composer = (S.s_2) composerArg;
             if ((((Number) changedFlags).intValue() & 0xb) == 2 && composer.F()) {
                 composer.W();
             } else {
                 a0.g_2 content = a0.l_2.d(
                         -1196585602, new GptQueryLambda(this.activity, 2), composer
                 );
                 SettingsScreen.screen(false, content, composer, 0x30);
             }
             return L6.z_2.a;
         }
      }
   }
}
