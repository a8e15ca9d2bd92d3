/*
 * Builds the data list page in two layers chosen by mode. Any non-zero mode passes a mode-0
 * instance as header and a DataListContent lambda as content to L.G1_2.a. Mode 0 lays out two
 * DataListHeader lambdas, kinds 0 and 1, and a DataListContent body through L.T_2.c. The activity
 * and MutableState of the outer instance are forwarded unchanged to every inner lambda, so both
 * DataListContent instances see the same state object.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.ixnora.home.activity.DataListActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListActionLambda implements Function2 {

   public final int mode;
   public final DataListActivity activity;
   public final MutableState state;

   public ListActionLambda(DataListActivity activity, MutableState state, int mode) {
      this.mode = mode;
      this.activity = activity;
      this.state = state;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedFlags) {
      switch (this.mode) {
         case 0:
         {
            Composer composer = (Composer) composerArg;
            // Skip when the inputs are unchanged and the composer allows skipping.
            if ((((Number) changedFlags).intValue() & 0xb) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
               DataListActivity activity = this.activity;
               // The two DataListHeader lambdas differ only in their kind, 0 or 1, and are
               // remembered under separate fixed keys.
               ComposableLambda topBar = ComposableLambdaKt.rememberComposableLambda(
                       439269861, true, new DataListHeader(activity, 0), composer, 0
               );
               ComposableLambda fab = ComposableLambdaKt.rememberComposableLambda(
                       939472419, true, new DataListHeader(activity, 1), composer, 0
               );
               ComposableLambda body = ComposableLambdaKt.rememberComposableLambda(
                       1300323738, true, new DataListContent(activity, this.state), composer, 0
               );
               // The kind-0 header lambda goes first, the kind-1 lambda third and the body fourth;
               // the second argument is null.
               L.T_2.c(topBar, null, fab, body, 0L, 0L, 0.0f, composer, 0xd86);
            }
            // Both the skipped and the built path return the same Unit.INSTANCE value.
            return Unit.INSTANCE;
         }
         // Any mode other than 0, such as 1 or 5, takes this branch.
         default: {
             Composer composer = (Composer) composerArg;
             if ((((Number) changedFlags).intValue() & 0xb) == 2 && composer.getSkipping()) {
                 composer.skipToGroupEnd();
             } else {
                 DataListActivity activity = this.activity;
                 MutableState state1 = this.state;
                 ComposableLambda header = ComposableLambdaKt.rememberComposableLambda(
                         223752489, true, new ListActionLambda(activity, state1, 0), composer, 0
                 );
                 // DataListContent takes activity first here too; the Scaffold gets its body.
                 ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(
                         1050332770, true, new DataListContent(activity, state1), composer, 0
                 );
                 // Only header, content and composer are set; the remaining arguments are null,
                 // false or zero.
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
      }
   }
}
