/*
 * Bundles four composable bodies behind one Function2 chosen by kind, with the Composer as p1 and
 * the changed-flags integer as p2. Every branch first tests the flags and skips the group when
 * nothing changed; otherwise it casts owner and extra to the types that branch expects and builds
 * its UI. Kind 0 turns the current navigation route into a RouteTarget for a top bar and content,
 * kind 1 shows the settings screen, kind 2 a toolbar screen, and any other kind binds an
 * action-mode menu. A wrong owner or extra type for the chosen kind throws ClassCastException
 * during composition.
 */
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.bookmarks.ActionModeMenuView
import app.binder.ActionModeBinder
import app.compose.callComposable
import app.reorder.ActionModeCallback
import app.browser.SettingsScreen
import app.settings.SettingsViewModel
import app.ui.ScreenContent
import com.ixnora.home.activity.HighlightsActivity
import com.ixnora.home.activity.SettingActivity
import com.ixnora.home.activity.ToolbarConfigActivity

class DispatchCompose(val owner: Any?, val kind: Int, val extra: Any?) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> { val composer = p1 as Composer
                // Skip when the changed flags say nothing needs recomposing.
                if (((p2 as Number).toInt() and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val navController = owner as NavHostController
                    // Collects the back-stack flow as Compose state starting from null, so this
                    // body recomposes whenever navigation changes and sees null before the first
                    // entry arrives.
                    val entry = callComposable(composer, 48) { navController.currentBackStackEntryFlow.collectAsState(null) }.value as NavBackStackEntry?
                    val route = entry?.destination?.route?.split("/")?.firstOrNull() ?: "RouteArticles"
                    // valueOf throws IllegalArgumentException when the segment is not exactly the
                    // name of a RouteTarget constant.
                    val target = RouteTarget.valueOf(route)
                    val activity = extra as HighlightsActivity
                    // The fixed keys let the top-bar and content lambdas be remembered across
                    // recompositions; both share the same navController and activity.
                    callComposable(composer, 384) { L.G1_2.a(topBar = rememberComposableLambda(527453819, true, SettingsContent(target, activity, navController, 0)),
                        content = rememberComposableLambda(-1237211340, true, SlotContent(navController, 0, activity))) }
                }
                Unit }
            1 -> { val composer = p1 as Composer
                if (((p2 as Number).toInt() and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    callComposable(composer, 0) { rememberNavController() }
                    val text = extra as String
                    val activity = owner as SettingActivity
                    // ViewModelProvider scoped to the activity hands back the same
                    // SettingsViewModel on each recomposition, so settings state survives while
                    // the activity lives.
                    callComposable(composer, 48) { SettingsScreen.screen(false, rememberComposableLambda(1253093696, true, SettingsContent(ViewModelProvider(activity)[SettingsViewModel::class.java], activity, text))) }
                }
                Unit }
            2 -> { val composer = p1 as Composer
                if (((p2 as Number).toInt() and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The title is read from shared singleton state on each composition, not from
                    // the activity.
                    val title = ToolbarConfigSingletons.title
                    val activity = owner as ToolbarConfigActivity
                    val startContent = callComposable(composer, 0) { rememberComposableLambda(1321235167, true, ScreenContent(9, activity)) }
                    // The same object reference is handed to the slot content, so changes it makes
                    // to the referenced element are shared with the caller that built this lambda.
                    val ref = extra as kotlin.jvm.internal.Ref.ObjectRef<*>
                    callComposable(composer, 3462) { L.T_2.c(title, null, startContent, rememberComposableLambda(-145952362, true, SlotContent(activity, 1, ref)), 0L, 0L, 0.0f) }
                }
                Unit }
            else -> { val composer = p1 as Composer
                if (((p2 as Number).toInt() and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val menuView = owner as ActionModeMenuView
                    // Menu state and the enabled flag are read fresh on each recomposition from
                    // the view's view model.
                    val viewModel = menuView.actionModeMenuViewModel
                    val menuState = viewModel.menuState
                    val enabled = viewModel.preferences().isEnabled()
                    @Suppress("UNCHECKED_CAST")
                    val handler = extra as MutableState<Any?>
                    callComposable(composer, 0) { ActionModeBinder.bind(menuState, enabled, ActionModeCallback(menuView, 15, handler)) }
                }
                Unit }
        }
    }
}
