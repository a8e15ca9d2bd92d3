/*
 * Renders one row of a settings list by choosing the matching composable from the item's concrete
 * type. Clickable rows run their action through the action handler, the route's own action or the
 * link callback. Editable types also get the dialog helper for their pickers. The dragging flag is
 * passed to every row except the section header.
 */
package app.choice

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.dialogs.DialogHelper
import app.settings.ui.EnumSettingItem
import app.settings.ui.IndexedSettingItem
import app.settings.ui.SectionHeader
import app.settings.ui.SettingItem
import app.settings.ui.StringSettingItem
import app.settings.ui.SwitchSettingItem
import app.settings.ui.TextSettingItem
import app.ui.ActionHandler

@Composable
fun <T : ListItem> LazyItemScope.PickSourceLanguageItem(
    item: T,
    dragging: Boolean,
    dialogs: DialogHelper,
    firstSection: Boolean,
    actionHandler: ActionHandler,
    onLinkClick: (LinkItem) -> Unit
) {
    // Only the first section's header is drawn as major. Because this when is a statement, an item
    // of none of the listed types renders nothing.
    when (item) {
        is ActionItem -> SettingItem(item, bordered = dragging) { actionHandler.run(item) }
        is RouteItem -> SettingItem(item, bordered = dragging) { item.action() }
        is SwitchItem -> SwitchSettingItem(item, dragging)
        is ChoiceItem -> TextSettingItem(item, dialogs, dragging, item.hidden)
        is SectionItem -> SectionHeader(titleResId = item.labelRes, isMajor = firstSection)
        is EnumItem -> EnumSettingItem(item, dialogs, dragging)
        is IndexedItem -> IndexedSettingItem(item, dialogs, dragging)
        is StringItem -> StringSettingItem(item, dialogs, dragging)
        is LinkItem -> SettingItem(item, bordered = dragging) { onLinkClick(item) }
    }
}
