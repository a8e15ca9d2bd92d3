/*
 * Builds and holds the text-selection context menu. buildMenu turns preferences and installed
 * text-processing activities into MenuAction entries, published through menuItemsList. The
 * selection text, popup anchor, visibility and menu state each live in a MutableStateFlow with a
 * read-only view beside it. Action objects such as MenuCommand get this view model and act through
 * its flows and dismiss.
 */
package app.dictionary

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.bookmarks.ToolAction
import app.browser.TranslationItemAction
import app.common.TranslationItemClick
import app.icons.MoreIcon
import app.menu.MenuAction
import app.util.AppPreferences
import app.util.TranslationMode
import app.vectors.HighlightIcon
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SelectionMenuViewModel : ViewModel(), KoinComponent {

    /**
     * Koin injects it on first access; buildMenu reads selectedText, items, mode and translations
     * from it.
     */
    internal val settings: AppPreferences by inject()

    /**
     * Null when no action mode is held; dismiss finishes and clears it.
     */
    var actionMode: android.view.ActionMode? = null

    /**
     * Anchor for popups such as the highlight dialog; starts at (100, 100) until updated.
     */
    val anchorState = MutableStateFlow(android.graphics.Point(100, 100))

    val anchorFlow = anchorState.asStateFlow()

    val selectedTextState = MutableStateFlow("")

    val selectedTextFlow = selectedTextState.asStateFlow()

    /** The selected text (the link menu copies it). */
    fun getText(): String = selectedTextState.value

    val menuItemsState = MutableStateFlow<SelectionMenuState>(SelectionMenuState.Hidden)

    val menuItemsFlow = menuItemsState.asStateFlow()

    val menuItemsList = mutableStateOf(listOf<MenuAction>())

    /**
     * CopyOrHighlightAction clears this before opening the highlight dialog, leaving
     * menuItemsState as it was.
     */
    val visibilityState = MutableStateFlow(false)

    val visibilityFlow = visibilityState.asStateFlow()

    /** The menu's state as its host and DispatchCompose read it. */
    val menuState get() = menuItemsFlow

    fun preferences(): AppPreferences = settings


    /**
     * Finishing before nulling means a repeated dismiss has nothing left to finish; visibility and
     * menu state reset together.
     */
    fun dismiss() {
        actionMode?.finish()
        actionMode = null
        visibilityState.value = false
        menuItemsState.value = SelectionMenuState.Hidden
    }

    /**
     * Rebuilds the list from scratch on each call. Entries inserted at index 0 end up in reverse
     * order of adding, so the result runs: Copy, kinds 2 and 1, the preference items, kinds 8, 7,
     * 6, 5 and 0, the text-processing apps, the translation tools, then kind 4.
     */
    fun buildMenu(context: android.content.Context, translationViewModel: TranslationViewModel) {
        val menuItems = menuItemsList
        val pm = context.packageManager
        val intent = android.content.Intent(android.content.Intent.ACTION_PROCESS_TEXT).apply {
            type = "text/plain"
            addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // One entry per activity answering ACTION_PROCESS_TEXT for plain text; each entry's intent
        // names that activity's package and class.
        val processTextItems =
            pm.queryIntentActivities(intent, 0).map { info ->
                val label = info.loadLabel(pm).toString()
                val icon = info.loadIcon(pm)
                val intentImpl = android.content.Intent(android.content.Intent.ACTION_PROCESS_TEXT).apply {
                    type = "text/plain"
                    with(info.activityInfo) {
                        setClassName(packageName, name)
                    }
                }
                MenuAction(label, icon, null, intentImpl)
            }

        val items = processTextItems.toMutableList()
        val itemAddGeoPoint = context.getString(2131886566)
        items.add(0, MenuAction(
            title = itemAddGeoPoint,
            imageVector = MoreIcon,
            onClick = MenuCommand(this, 0),
        ))
        // Kinds 6 and 5 need a non-empty selectedText; a whitespace-only value passes here but
        // fails the isBlank check for kind 8.
        if (settings.selectedText.isNotEmpty()) {
            val itemSelectMode = context.getString(2131886542)
            val iconSelectMode = context.getDrawable(2131165417)
            items.add(0, MenuAction(
                title = itemSelectMode,
                icon = iconSelectMode,
                onClick = MenuCommand(this, 5),
            ))

            val itemShareContent = context.getString(2131886516)
            val iconShareContent = context.getDrawable(2131165479)
            items.add(0, MenuAction(
                title = itemShareContent,
                icon = iconShareContent,
                onClick = MenuCommand(this, 6),
            ))
        }

        val itemBookmarkThis = context.getString(2131886290)
        val iconBookmarkThis = context.getDrawable(2131165449)
        items.add(0, MenuAction(
            title = itemBookmarkThis,
            icon = iconBookmarkThis,
            onClick = MenuCommand(this, 7),
        ))
        if (!settings.selectedText.isBlank()) {
            val itemFindInPage = context.getString(2131886217)
            val iconFindInPage = context.getDrawable(2131165448)
            items.add(0, MenuAction(
                title = itemFindInPage,
                icon = iconFindInPage,
                onClick = MenuCommand(this, 8),
            ))
        }

        if (settings.items.isNotEmpty()) {
            // Item i goes to index i, so the items keep their stored order at the head of the list
            // built so far; an item whose mode is Default uses settings.mode.
            settings.items.mapIndexed { index, menuItem ->
                val mode = menuItem.mode.takeIf { it != TranslationMode.Default } ?: settings.mode
                // icon depends on the position of the mode in TranslationMode
                val icon = when (mode.ordinal) {
                    // Ordinal 0 and ordinals above 3 fall to else and share the ordinal-1
                    // drawable.
                    1 -> 2131165376
                    2 -> 2131165408
                    3 -> 2131165386
                    else -> 2131165376
                }
                val iconAgent = context.getDrawable(icon)
                items.add(index, MenuAction(
                    title = menuItem.title,
                    icon = iconAgent,
                    onClick = TranslationItemClick(this, index),
                    onLongClick = TranslationItemAction(translationViewModel, index, 1),
                ))
            }
        }
        // Inserted at 0 after the loop, so it lands above the preference items; kind 2 and Copy
        // are then pushed above it.
        val itemOpenMode = context.getString(2131886592)
        val iconOpenMode = context.getDrawable(2131165418)
        items.add(0, MenuAction(
            title = itemOpenMode,
            icon = iconOpenMode,
            onClick = MenuCommand(this, 1),
        ))

        val itemSecondMode = context.getString(2131886593)
        val iconSecondMode = context.getDrawable(2131165425)
        items.add(0, MenuAction(
            title = itemSecondMode,
            icon = iconSecondMode,
            onClick = MenuCommand(this, 2),
        ))

        // Copy is the last insert at index 0, so it is always the first entry.
        val itemCopy = context.getString(android.R.string.copy)
        val iconCopy = context.getDrawable(2131165379)
        items.add(0, MenuAction(
            title = itemCopy,
            icon = iconCopy,
            onClick = CopyOrHighlightAction(this, context, 0),
        ))
        // Appended after the text-processing apps in settings order, each with ToolAction kind 13.
        if (settings.translations.isNotEmpty())
            settings.translations.forEach { t ->
                val iconTranslationTool = context.getDrawable(2131165430)
                items.add(MenuAction(
                    title = t.title,
                    icon = iconTranslationTool,
                    onClick = ToolAction(this, 13, t),
                ))
            }

        val itemSelectAll = context.getString(2131886301)
        // Stays last: a tap runs kind 4, and a long press opens the highlight dialog via
        // CopyOrHighlightAction kind 1.
        items += MenuAction(
            title = itemSelectAll,
            imageVector = HighlightIcon,
            onClick = MenuCommand(this, 4),
            onLongClick = CopyOrHighlightAction(this, context, 1),
        )

        // Published in one assignment, so readers never see a half-built list.
        menuItems.value = items
    }
}
