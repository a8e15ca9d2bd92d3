/*
 * Composes the GPT actions settings page and, while expanded is true, an editing dialog over it.
 * Three values are kept in the composition: the view model's action list, the expanded flag
 * (initially false) and the selected index (initially the constructor's index). All three are
 * shared with GptActionsContent3 for the page and with the dialog's save callback. The dialog
 * edits the list entry at the selected index or, for a negative index, a newly built default
 * action.
 */
package app.ui2;

import app.browser.SettingsScreen;
import com.ixnora.home.activity.GptActionsActivity;
import gpt.ActionItem;
import gpt.ActionKind;
import helpers.MemoHolder;
import app.reorder.StateResetLambda;

import java.util.List;
import java.util.Map;

public final class GptActionsContent implements Z6.e_2 {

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
      S.s_2 composer = (S.s_2) composerArg;
      if ((((Number) changedFlags).intValue() & 0xb) == 2 && composer.F()) {
          composer.W();
      } else {
          composer.c0(-1005215249);
          Object actionsObj = composer.Q();
          S.a0_2 empty = S.l_2.a;
          GptActionsActivity activity = this.activity;
          // Each remembered value is built only when the read returns the sentinel from S.l_2.a,
          // and is then passed to n0. Otherwise the earlier object is reused, so the view model's
          // list is fetched once rather than on every pass.
          if (actionsObj == empty) {
             int key = GptActionsActivity.code;
             actionsObj = S.z_2.u(activity.getViewModel().getActionList());
             composer.n0(actionsObj);
          }
          S.f0_2 actions = (S.f0_2) actionsObj;
          Object expandedObj = MemoHolder.memo(composer, false, -1005212704);
          if (expandedObj == empty) {
             expandedObj = S.z_2.u(Boolean.FALSE);
             composer.n0(expandedObj);
          }
          S.f0_2 expanded = (S.f0_2) expandedObj;
          Object indexObj = MemoHolder.memo(composer, false, -1005210455);
          if (indexObj == empty) {
             int index = this.index;
             indexObj = new S.k0_2(index);
             composer.n0(indexObj);
          }
          S.k0_2 selectedIndex = (S.k0_2) indexObj;
          composer.q(false);
          ActionKind kind = this.kind;
          GptActionsActivity activity1 = this.activity;
          a0.g_2 content = a0.l_2.d(
                  -1308120112, new GptActionsContent3(actions, expanded, selectedIndex, activity1, kind), composer
          );
          SettingsScreen.screen(false, content, composer, 0x30);
          if ((Boolean) expanded.getValue()) {
             // selected is read before the branch, so the dialog receives the raw index even when
             // it is negative.
             int selected = selectedIndex.g();
             ActionItem item;
             // A negative index means a new action is being created.
             if (selectedIndex.g() >= 0) {
                // For example, index 2 with five actions edits the third entry; an index at or
                // past the list size makes List.get throw.
                item = (ActionItem) ((List) actions.getValue()).get(selectedIndex.g());
             } else {
                int key = GptActionsActivity.code;
                activity.getClass();
                // The new item has a fixed name, two empty strings, kind Default and the view
                // model's default selection; 0x20 is passed through as given.
                item = new ActionItem(
                        "New Action",
                        "",
                        "",
                        ActionKind.Default,
                        activity.getViewModel().getDefaultSelection(),
                        0x20
                );
             }
             int key = GptActionsActivity.code;
             Map map = activity.getViewModel().getCategoryMap();
             // The save callback gets the list, activity, selected index and expanded flag, while
             // the dismiss callback below gets only expanded.
             ActionListCallback callback = new ActionListCallback(actions, activity, selectedIndex, expanded, 1);
             composer.c0(-1005094668);
             Object callbackObj = composer.Q();
             // The StateResetLambda is remembered like the values above, so the dialog keeps one
             // dismiss callback across passes.
             if (callbackObj == empty) {
                callbackObj = new StateResetLambda(expanded, 1);
                composer.n0(callbackObj);
             }
             Z6.a_2 actionCallback = (Z6.a_2) callbackObj;
             composer.q(false);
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
      return L6.z_2.a;
   }
}
