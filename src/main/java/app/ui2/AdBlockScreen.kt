/*
 * Shows the ad-block filters from FilterViewModel in two tabs, each filter with its name, address,
 * an on/off switch and a delete button. The filters come from a flow collected as state. The
 * chosen tab only filters which of them are listed. Toggling and deleting are handed to the
 * activity's callbacks, and the list changes only when the view model emits new filters. Shares
 * the ListComposables class with the GPT action dialog's functions.
 */
@file:JvmName("ListComposables")
@file:JvmMultifileClass

package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Switch
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.reorder.SwitchCallback
import com.ixnora.home.R
import androidx.compose.ui.res.stringResource
import io.github.edsuns.adfilter.FilterViewModel

/**
 * The ad-block filter lists in two tabs ([tabTitle] of 0 and 1: all, and those that are on): each
 * filter's name and address, a switch ([onToggle]) and a delete button ([onDelete]).
 */
@Composable
fun TabbedScreen(viewState: FilterViewModel, onToggle: AdBlockSettingsActions, onDelete: SwitchCallback, tabTitle: AdBlockSettingsActions) {
    // Collecting the flow as state makes every new filters map recompose the list.
    val filters by viewState.filters.collectAsState()
    // The tab index lives only in this composition and starts at 0, the tab with all filters.
    var tab by remember { mutableIntStateOf(0) }
    Column {
        TabRow(selectedTabIndex = tab) {
            // Exactly two tabs. tabTitle must return a String for both 0 and 1, or this cast
            // fails.
            for (index in 0..1) {
                Tab(selected = tab == index, onClick = { tab = index }, text = { Text(tabTitle(index) as String) })
            }
        }
        LazyColumn {
            // Tab 0 keeps every filter and tab 1 only the enabled ones. Keying rows by filter id
            // keeps each row's identity while filters drop in and out of tab 1.
            items(filters.values.filter { tab == 0 || it.isEnabled }, key = { it.id }) { filter ->
                Row(Modifier.fillMaxWidth().padding(8.dp)) {
                    Column(Modifier.weight(1f)) {
                        Text(filter.name)
                        Text(filter.url)
                    }
                    // The switch only reports the click. Its position changes once onToggle
                    // updates the view model and the flow emits again. The test tag joins "switch
                    // " with the filter's name.
                    Switch(checked = filter.isEnabled, onCheckedChange = { onToggle(filter) }, modifier = Modifier.testTag("switch " + filter.name))
                    TextButton(onClick = { onDelete(filter) }) { Text(stringResource(R.string.adblock_delete)) }
                }
            }
        }
    }
}
