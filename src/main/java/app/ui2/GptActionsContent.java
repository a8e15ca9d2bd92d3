package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.browser.SettingsScreen;
import com.ixnora.home.activity.GptActionsActivity;
import gpt.ActionDisplay;
import gpt.ActionItem;
import gpt.ActionKind;
import app.compose.GroupHelpers;
import app.reorder.StateResetLambda;

import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Shows the actions list inside SettingsScreen and, while expanded is true, an ActionDialog for
 * the selected or a new action.
 */
public final class GptActionsContent implements Function2 {

   public final GptActionsActivity activity;
   public final int index;
   public final ActionKind kind;

   public GptActionsContent(GptActionsActivity activity, int index, ActionKind kind) {
      this.activity = activity;
      this.index = index;
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedFlags) {
      Composer composer = (Composer) composerArg;
      if ((((Number) changedFlags).intValue() & 0xb) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
      } else {
          // The three stored values below are created only when the lookup returns S.l_2.a. They
          // are then stored with n0 and reused on later passes.
          composer.startReplaceGroup(-1005215249);
          Object actionsObj = composer.rememberedValue();
          Object empty = Composer.Companion.getEmpty();
          GptActionsActivity activity = this.activity;
          if (actionsObj == empty) {
             int key = GptActionsActivity.code;
             // getActionList is read only when no stored value exists yet. Later passes reuse the
             // stored one.
             actionsObj = SnapshotStateKt.mutableStateOf(activity.getViewModel().getActionList(), SnapshotStateKt.structuralEqualityPolicy());
             composer.updateRememberedValue(actionsObj);
          }
          MutableState actions = (MutableState) actionsObj;
          Object expandedObj = GroupHelpers.nextGroupSlot(composer, false, -1005212704);
          if (expandedObj == empty) {
             expandedObj = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
             composer.updateRememberedValue(expandedObj);
          }
          MutableState expanded = (MutableState) expandedObj;
          Object indexObj = GroupHelpers.nextGroupSlot(composer, false, -1005210455);
          // The constructor index seeds the selection only the first time. A different index given
          // later is ignored while the stored value exists.
          if (indexObj == empty) {
             int index = this.index;
             indexObj = SnapshotIntStateKt.mutableIntStateOf(index);
             composer.updateRememberedValue(indexObj);
          }
          MutableIntState selectedIndex = (MutableIntState) indexObj;
          composer.endReplaceGroup();
          ActionKind kind = this.kind;
          GptActionsActivity activity1 = this.activity;
          ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(
                  -1308120112, true, new GptActionsContent3(actions, expanded, selectedIndex, activity1, kind), composer, 0
          );
          SettingsScreen.screen(false, content, composer, 0x30);
          // The dialog is built only while expanded holds true.
          if ((Boolean) expanded.getValue()) {
             // Read before the branch, so the dialog receives the raw index, negative for a new
             // action.
             int selected = selectedIndex.getIntValue();
             ActionItem item;
             // A negative index means a new action is being created.
             if (selectedIndex.getIntValue() >= 0) {
                // A non-negative index must be below the list size, or List.get throws
                // IndexOutOfBoundsException.
                item = (ActionItem) ((List) actions.getValue()).get(selectedIndex.getIntValue());
             } else {
                int key = GptActionsActivity.code;
                activity.getClass();
                item = new ActionItem(
                        "New Action",
                        "",
                        "",
                        ActionKind.Default,
                        activity.getViewModel().getDefaultSelection(),
                        ActionDisplay.Dialog
                );
             }
             int key = GptActionsActivity.code;
             Map map = activity.getViewModel().getCategoryMap();
             // A new ActionListCallback is created on every pass. The StateResetLambda over
             // expanded below is stored once and reused.
             ActionListCallback callback = new ActionListCallback(actions, activity, selectedIndex, expanded, 1);
             composer.startReplaceGroup(-1005094668);
             Object callbackObj = composer.rememberedValue();
             if (callbackObj == empty) {
                callbackObj = new StateResetLambda(expanded, 1);
                composer.updateRememberedValue(callbackObj);
             }
             Function0 actionCallback = (Function0) callbackObj;
             composer.endReplaceGroup();
             ListComposables.ActionDialog(
                     selected,
                     item,
                     map,
                     callback,
                     actionCallback,
                     composer,
                     0x6200
             );
          }
      }
      return Unit.INSTANCE;
   }
}
