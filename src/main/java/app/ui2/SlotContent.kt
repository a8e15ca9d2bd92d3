package app.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.action.ActionItem
import app.compose.callComposable
import app.search2.HorizontalLine
import com.ixnora.home.R
import com.ixnora.home.activity.HighlightsActivity
import com.ixnora.home.activity.ToolbarConfigActivity
import kotlin.jvm.internal.FunctionBase

/**
 * Composable slots shared as singletons, chosen by kind: the GPT query screen's title (header), its
 * back arrow (body) and its export icon (bottom).
 */
class SlotContent private constructor(private val kind: Int, private val owner: Any?, private val extra: Any?) :
    (Composer, Int) -> Unit, (Any?, Composer, Int) -> Unit, FunctionBase<Unit> {
    private constructor(kind: Int) : this(kind, null, null)

    // Kotlin's casts to a function type check the arity: the scaffold parts take a parameter
    override val arity: Int get() = if (kind >= PARTS) 3 else 2

    /**
     * DispatchCompose's scaffold parts, by [kind]: 0 the highlights screen's routes inside the
     * scaffold's padding ([owner] the nav controller, [extra] the HighlightsActivity); 1 the toolbar
     * configuration's top bar action ([owner] the ToolbarConfigActivity, [extra] a ref to the state
     * of its action list), which saves the list and closes the screen.
     */
    constructor(owner: Any?, kind: Int, extra: Any?) : this(PARTS + kind, owner, extra)

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> callComposable(composer, changed) { Text(stringResource(R.string.gpt_queries_title)) }
            1 -> callComposable(composer, changed) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.gpt_queries_back)) }
            // The GPT actions screen's title and back arrow, the chat's title, subtitle, close and send icons
            TITLE -> callComposable(composer, changed) { Text(stringResource(R.string.chat_with_page)) }
            SUBTITLE -> callComposable(composer, changed) { Text(stringResource(R.string.chat_hint)) }
            ACTIONS_TITLE -> callComposable(composer, changed) { Text(stringResource(R.string.gpt_actions_title)) }
            ACTIONS_BACK -> callComposable(composer, changed) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.gpt_actions_back)) }
            CHAT_CLOSE -> callComposable(composer, changed) { Icon(Icons.Filled.Close, stringResource(R.string.chat_close)) }
            CHAT_SEND -> callComposable(composer, changed) { Icon(Icons.AutoMirrored.Filled.Send, stringResource(R.string.chat_send)) }
            // A screen's close icon; ContentSlots' and the lists' slots, each its label ([owner] a string id) or a line
            CLOSE -> callComposable(composer, changed) { Icon(Icons.Filled.Close, stringResource(R.string.slot_close)) }
            LABEL -> callComposable(composer, changed) { Text(stringResource(owner as Int)) }
            LINE -> callComposable(composer, changed) { HorizontalLine() }
            SEARCH -> callComposable(composer, changed) { Icon(Icons.Filled.Search, stringResource(R.string.search_field_hint)) }
            TOOLBAR_TITLE -> callComposable(composer, changed) { Text(stringResource(R.string.toolbar_config_title)) }
            else -> callComposable(composer, changed) { Icon(Icons.Filled.Share, stringResource(R.string.gpt_queries_export)) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?, composer: Composer, changed: Int) {
        when (kind) {
            PARTS -> callComposable(composer, 0) { HighlightsRoutes(owner as NavHostController, extra as HighlightsActivity, arg as PaddingValues) }
            else -> callComposable(composer, 0) {
                val activity = owner as ToolbarConfigActivity
                val actions = (extra as kotlin.jvm.internal.Ref.ObjectRef<*>).element as MutableState<List<ActionItem>>
                IconButton(onClick = {
                    activity.settingsLazy.value.toolbarActions = actions.value.map { it.action }
                    activity.finish()
                }) { Icon(Icons.Filled.Done, stringResource(R.string.toolbar_config_save)) }
            }
        }
    }

    companion object {
        private const val TITLE = 3
        private const val SUBTITLE = 4
        private const val ACTIONS_TITLE = 5
        private const val ACTIONS_BACK = 6
        private const val CHAT_CLOSE = 7
        private const val CHAT_SEND = 8
        private const val CLOSE = 9
        private const val LABEL = 10
        private const val LINE = 11
        private const val SEARCH = 12
        private const val TOOLBAR_TITLE = 13
        private const val PARTS = 100

        private fun label(res: Int) = SlotContent(LABEL, res as Any?, null)

        @JvmField
        val header = SlotContent(0)
        @JvmField
        val body = SlotContent(1)
        @JvmField
        val bottom = SlotContent(2)

        // ChatSlots, ComposableSingletons2 (GPT actions), ComposableSingletons3 (chat), ToolbarConfigSingletons
        @JvmField
        val title = SlotContent(TITLE)
        @JvmField
        val subtitle = SlotContent(SUBTITLE)
        /** The GPT actions screen's title (ContentSlots.homeSlot). */
        @JvmField
        val home = SlotContent(ACTIONS_TITLE)
        @JvmField
        val actionsBack = SlotContent(ACTIONS_BACK)
        @JvmField
        val chatClose = SlotContent(CHAT_CLOSE)
        @JvmField
        val chatSend = SlotContent(CHAT_SEND)

        // ComposableSingletons and ContentSlots (the close icons of ScreenContent kinds 1 and 9), ContentSlots'
        // screen areas, HistorySlots (a history list's parts) and SearchSlots (the address bar's icon and label)
        @JvmField
        val close = SlotContent(CLOSE)
        @JvmField
        val archive = label(R.string.slot_archive)
        @JvmField
        val card = label(R.string.slot_card)
        @JvmField
        val feed = label(R.string.slot_feed)
        @JvmField
        val trend = label(R.string.slot_trend)
        @JvmField
        val tab = label(R.string.panel_tabs)
        @JvmField
        val menu = label(R.string.slot_menu)
        @JvmField
        val dialog = label(R.string.slot_dialog)
        @JvmField
        val notice = label(R.string.slot_notice)
        @JvmField
        val footer = label(R.string.slot_footer)
        @JvmField
        val leading = label(R.string.panel_history)
        @JvmField
        val trailing = SlotContent(CLOSE)
        @JvmField
        val divider = SlotContent(LINE)
        @JvmField
        val empty = label(R.string.slot_empty_history)
        @JvmField
        val icon = SlotContent(SEARCH)
        @JvmField
        val label = label(R.string.search_field_hint)
        /** The toolbar configuration's title (ToolbarConfigSingletons). */
        @JvmField
        val toolbarTitle = SlotContent(TOOLBAR_TITLE)
    }
}
