/*
 * Holds every argument of one TabHistoryContent call and composes it through callComposable on
 * each invoke. Most values pass straight through, and two are adapted: records is cast to a list
 * of app.util.Record, and the history item click is narrowed to the clicked item's url. The
 * changed flags come from the captured value with its lowest bit set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.browser

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import app.util.ImageCache as Settings
import app.compose.callComposable

/**
 * albumList and albumFocusIndex are handed on as MutableState objects, so the content reads their
 * values at composition time. settings keeps its nullable Settings alias type.
 */
class TabHistoryPanel(
    private val settings: Settings?,
    private val showTabHistoryPanel: Boolean,
    private val isVerticalMode: Boolean,
    private val isSelected: Boolean,
    private val albumList: MutableState<List<BrowserTab>>,
    private val albumFocusIndex: MutableState<Int>,
    private val onTabIconClick: () -> Unit,
    private val onTabClick: (BrowserTab) -> Unit,
    private val onTabLongClick: (BrowserTab) -> Unit,
    private val records: List<Any?>,
    private val onHistoryIconClick: () -> Unit,
    private val onHistoryItemClick: (String) -> Unit,
    private val onHistoryItemLongClick: (Any?, Any?) -> Unit,
    private val addIncognitoTab: () -> Unit,
    private val addTab: () -> Unit,
    private val closePanel: () -> Unit,
    private val onDeleteAction: () -> Unit,
    private val onCloseAllTabs: () -> Unit,
    private val launchNewBrowserAction: () -> Unit,
    private val changed: Int,
    private val default: Int
) : Function2<Composer, Int, Unit> {

    /**
     * The records cast is unchecked. Elements are not checked until TabHistoryContent reads them,
     * so records must hold only Record items, or a ClassCastException is thrown at that later
     * point.
     */
    override fun invoke(composer: Composer, changedValue: Int) {
        val changedFlags =
            updateChangedFlags(changed or 1)
        // The default mask (a bit per parameter) is not remapped. TabHistoryContent takes no defaults, so none of it
        // is passed on.
        @Suppress("UNCHECKED_CAST")
        callComposable(composer, changedFlags) { TabHistoryContent(
            settings,
            showTabHistoryPanel,
            isVerticalMode,
            isSelected,
            albumList,
            albumFocusIndex,
            onTabIconClick,
            onTabClick,
            onTabLongClick,
            records as List<app.util.Record>,
            onHistoryIconClick,
            { onHistoryItemClick(it.url) },
            onHistoryItemLongClick,
            addIncognitoTab,
            addTab,
            closePanel,
            onDeleteAction,
            onCloseAllTabs,
            launchNewBrowserAction,
        ) }
    }
}
