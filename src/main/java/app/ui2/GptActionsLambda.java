/*
 * Composes the GPT actions page frame. ContentSlots.homeSlot, a lambda wrapping S.r_2 with 2 and
 * the activity, and a content lambda from GptActionsContent2 are passed to L.T_2.c. The two S.f0_2
 * values and the S.k0_2 value are only handed on to GptActionsContent2.
 */
package app.ui2;

import com.ixnora.home.activity.GptActionsActivity;

public final class GptActionsLambda implements Z6.e_2 {

   public final GptActionsActivity activity;
   public final S.f0_2 state;
   public final S.k0_2 actionList;
   public final S.f0_2 onSave;

   /**
    * Parameters arrive as state, onSave, actionList, activity; state and onSave share a type, so
    * swapping them at a call site still compiles.
    */
   public GptActionsLambda(
           S.f0_2 state,
           S.f0_2 onSave,
           S.k0_2 actionList,
           GptActionsActivity activity) {
      this.activity = activity;
      this.state = state;
      this.actionList = actionList;
      this.onSave = onSave;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedFlags) {
      S.s_2 composer = (S.s_2) composerArg;
      if ((((Number) changedFlags).intValue() & 0xb) == 2 && composer.F()) {
          composer.W();
      } else {
         a0.g_2 mySlot = ContentSlots.homeSlot;
         GptActionsActivity activity = this.activity;
         a0.g_2 topBar = a0.l_2.d(
                 1230820943, new S.r_2(2, activity), composer
         );
         S.f0_2 state = this.state;
         S.k0_2 actionList = this.actionList;
         S.f0_2 onSave = this.onSave;
         a0.g_2 content = a0.l_2.d(
                 -100636090, new GptActionsContent2(state, onSave, actionList, activity), composer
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
      return L6.z_2.a;
   }
}
