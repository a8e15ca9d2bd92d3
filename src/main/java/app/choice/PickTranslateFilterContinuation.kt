package app.choice

import android.content.Context
import androidx.compose.runtime.MutableState
import app.dialogs.DialogHelper
import com.ixnora.home.R

suspend fun pickTranslateFilter(
    dialogs: DialogHelper,
    item: IndexedItem,
    selected: Int,
    state: MutableState<String>,
    context: Context
) {
    // A dismissed dialog gives null and returns early, so the stored index and the shown label
    // stay unchanged.
    val picked = dialogs.chooseItems(R.string.translate_filter, item.labels, selected) as Int? ?: return
    // The index is stored; the options are string resources shown to the user
    item.preference.set(picked.toString())
    state.value = context.getString(item.labels[picked])
}
