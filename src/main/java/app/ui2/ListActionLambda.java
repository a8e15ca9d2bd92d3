package app.ui2;

import com.ixnora.home.activity.DataListActivity;

/**
 * One class with two bodies chosen by mode. Mode 0 lays out topBar, fab and body. Any other mode
 * nests a mode-0 instance as the header.
 */
public final class ListActionLambda implements Z6.e_2 {

   public final int mode;
   public final DataListActivity activity;
   public final S.f0_2 state;

   public ListActionLambda(DataListActivity activity, S.f0_2 state, int mode) {
      this.mode = mode;
      this.activity = activity;
      this.state = state;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedFlags) {
      switch (this.mode) {
         case 0:
         {
            S.s_2 composer = (S.s_2) composerArg;
            // Skip when the inputs are unchanged and the composer allows skipping.
            if ((((Number) changedFlags).intValue() & 0xb) == 2 && composer.F()) {
                composer.W();
            } else {
               DataListActivity activity = this.activity;
               // Each wrapped block gets its own fixed int key. No two calls in this class share
               // one.
               a0.g_2 topBar = a0.l_2.d(
                       439269861, new DataListHeader(activity, 0), composer
               );
               a0.g_2 fab = a0.l_2.d(
                       939472419, new DataListHeader(activity, 1), composer
               );
               a0.g_2 body = a0.l_2.d(
                       1300323738, new DataListContent(activity, this.state), composer
               );
               L.T_2.c(topBar, null, fab, body, 0L, 0L, 0.0f, composer, 0xd86);
            }
            // Both the skipped and the built path return the same L6.z_2.a value.
            return L6.z_2.a;
         }
         default: {
             S.s_2 composer = (S.s_2) composerArg;
             if ((((Number) changedFlags).intValue() & 0xb) == 2 && composer.F()) {
                 composer.W();
             } else {
                 DataListActivity activity = this.activity;
                 S.f0_2 state1 = this.state;
                 // The mode-0 header gets the same activity and state, so both layers work on one
                 // shared state object.
                 a0.g_2 header = a0.l_2.d(
                         223752489, new ListActionLambda(activity, state1, 0), composer
                 );
                 // Here DataListContent takes state first, while mode 0 builds it with activity
                 // first.
                 a0.g_2 content = a0.l_2.d(
                         1050332770, new DataListContent(state1, activity), composer
                 );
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
      }
   }
}
