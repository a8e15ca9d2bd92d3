package app.ui2

import app.bookmarks.ActionModeMenuView
import app.binder.ActionModeBinder
import app.reorder.ActionModeCallback
import app.browser.SettingsScreen
import com.ixnora.home.activity.HighlightsActivity
import com.ixnora.home.activity.SettingActivity
import com.ixnora.home.activity.ToolbarConfigActivity

/**
 * The types of owner and extra depend on kind. Kind 0 takes a nav controller and a
 * HighlightsActivity, 1 a SettingActivity and a String, 2 a ToolbarConfigActivity and a ref, and
 * any other kind an ActionModeMenuView and a handler.
 */
class DispatchCompose(val owner: Any?, val kind: Int, val extra: Any?) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            // Every branch uses the same skip test. For example, flags 2 give 2 and 11 = 2, which
            // skips only when composer.F() is also true. Flags 3 give 3, so content is emitted.
            0 -> { val composer = p1 as S.s_2
                // Skip when the changed flags say nothing needs recomposing.
                if (((p2 as Number).toInt() and 11) == 2 && composer.F()) {
                    composer.W()
                } else {
                    val navController = owner as k3.z_2
                    val entry = S.z_2.l(navController.D, null, null, composer, 48, 2).value as k3.h_2?
                    val route = entry?.c?.h?.split("/")?.firstOrNull() ?: "RouteArticles"
                    // valueOf throws IllegalArgumentException when the route is not a RouteTarget
                    // name.
                    val target = RouteTarget.valueOf(route)
                    val activity = extra as HighlightsActivity
                    L.G1_2.a(null, null, a0.l_2.d(527453819, ScreenContent(target, activity, navController, 0), composer), null, null, null, 0,
                        false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
                        a0.l_2.d(-1237211340, SlotContent(navController, 0, activity), composer), composer, 384, 12582912, 131067)
                }
                Unit }
            1 -> { val composer = p1 as S.s_2
                if (((p2 as Number).toInt() and 11) == 2 && composer.F()) {
                    composer.W()
                } else {
                    val navController = j7.f_2.p(emptyArray(), composer)
                    val text = extra as String
                    val activity = owner as SettingActivity
                    SettingsScreen.render(false, a0.l_2.d(1253093696, ScreenContent(navController, activity, text), composer), composer, 48)
                }
                Unit }
            2 -> { val composer = p1 as S.s_2
                if (((p2 as Number).toInt() and 11) == 2 && composer.F()) {
                    composer.W()
                } else {
                    val title = ToolbarConfigSingletons.title
                    val activity = owner as ToolbarConfigActivity
                    val startContent = a0.l_2.d(1321235167, S.r_2(9, activity), composer)
                    val ref = extra as kotlin.jvm.internal.x
                    L.T_2.c(title, null, startContent, a0.l_2.d(-145952362, SlotContent(activity, 1, ref), composer), 0L, 0L, 0.0f, composer, 3462)
                }
                Unit }
            else -> { val composer = p1 as S.s_2
                if (((p2 as Number).toInt() and 11) == 2 && composer.F()) {
                    composer.W()
                } else {
                    val menuView = owner as ActionModeMenuView
                    val viewModel = menuView.actionModeMenuViewModel
                    val menuState = viewModel.menuState
                    // The enabled state is read on each composition of this branch.
                    val enabled = viewModel.preferences().isEnabled()
                    val handler = extra as S.f0_2
                    ActionModeBinder.bind(menuState, enabled, ActionModeCallback(menuView, 15, handler), composer, 0)
                }
                Unit }
        }
    }
}
