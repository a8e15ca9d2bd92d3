package app.ui2

import android.content.Intent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.callComposable
import com.ixnora.home.R
import com.ixnora.home.activity.GptQueryListActivity

/**
 * The GPT query screen's parts, by kind: 0 the top bar's actions (export to HTML, import from a
 * file); any other kind the list of queries, inside the scaffold's padding [arg].
 */
class GptQueryRunner(val activity: GptQueryListActivity, val kind: Int) : (Any?, Composer, Int) -> Unit {
    override fun invoke(arg: Any?, composer: Composer, changed: Int) {
        when (kind) {
            0 -> callComposable(composer, 0) { QueryActions(activity) }
            else -> callComposable(composer, 0) { QueryList(activity, arg as PaddingValues) }
        }
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
private fun QueryActions(activity: GptQueryListActivity) {
    IconButton(onClick = { GptQueryActions(activity, 2).invoke() }, content = SettingSlots.bottomSlot as @Composable () -> Unit)
    IconButton(onClick = {
        activity.resultLauncher.launch(Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("text/html"))
    }) {
        Icon(Icons.Filled.Add, stringResource(R.string.gpt_queries_import))
    }
}

@Composable
private fun QueryList(activity: GptQueryListActivity, padding: PaddingValues) {
    val viewModel = activity.queryViewModel
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    LazyColumn(
        Modifier.padding(padding),
        listState,
        content = QueryListBuilder(listState, viewModel.queries, viewModel.expandedIndex, GptQueryResultHandler(activity, 1), scope, viewModel),
    )
}
