/*
 * Draws the bookmarks screen as a plain (Composer, Int) function, so it can be passed where a
 * composable lambda is taken. invoke hands Screen to callComposable. Screen reads the fragment's
 * folder stack, bookmarks and isEditing state, then composes BookmarkListContent under the bar.
 * The new-folder prompt runs as a coroutine of the fragment and calls back into it only with a
 * non-blank name.
 */
package app.bookmarks

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import app.compose.callComposable
import app.dialogs.DialogHelper
import com.ixnora.home.R
import com.ixnora.home.activity.BrowserActivity
import kotlinx.coroutines.launch

/**
 * The bookmarks screen of [fragment]: a bar (back or up one folder, the folder's name, new folder,
 * bookmark file, edit to drag) over the bookmarks of the folder, in two columns when [twoColumn].
 */
class BookmarkScreenContent(val fragment: BookmarkFragment, val context: Context, val twoColumn: Boolean) : (Composer, Int) -> Unit {
    /**
     * The incoming changed flags are not passed on; callComposable always gets 0.
     */
    override fun invoke(composer: Composer, changed: Int) = callComposable(composer, 0) { Screen() }

    @Composable
    private fun Screen() = with(fragment) {
        Surface {
            Column {
                Row(Modifier.padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
                    val folders = bookmarkViewModel.folderStack
                    // With one stack entry (the top level), back leaves through onBackClick. With
                    // more entries, for example [top level, Travel], the top folder Travel goes to
                    // BookmarkActionHandler kind 0.
                    IconButton({ if (folders.size > 1) BookmarkActionHandler(fragment, 0)(folders.peek()) else onBackClick() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.bookmark_back))
                    }
                    // The folder shown changes with the list read for it
                    val title = bookmarks.value.let { if (folders.size > 1) folders.peek().title else stringResource(R.string.bookmarks_title) }
                    // weight(1f) gives the title all the width the buttons leave, which keeps the
                    // buttons at the end of the row.
                    Text(title, Modifier.weight(1f), style = MaterialTheme.typography.titleLarge, maxLines = 1)
                    IconButton({ newFolder() }) { Icon(Icons.Filled.Add, stringResource(R.string.new_folder_title)) }
                    // The safe cast means the button does nothing when the fragment is hosted
                    // outside a BrowserActivity.
                    IconButton({ (activity as? BrowserActivity)?.showBookmarkFileDialog() }) {
                        Icon(Icons.Filled.Share, stringResource(R.string.file_choice_title))
                    }
                    // The check icon shows while editing is on; tapping it again turns editing
                    // off.
                    IconButton({ isEditing.value = !isEditing.value }) {
                        Icon(if (isEditing.value) Icons.Filled.Check else Icons.Filled.Edit, stringResource(R.string.bookmark_edit))
                    }
                }
                // The list is composed directly in this Column with the current composer and
                // changed flags of 0.
                BookmarkListContent(fragment, twoColumn)(currentComposer, 0)
            }
        }
    }

    /** Asks for a folder name; the fragment adds the folder to the one shown. */
    private fun newFolder() = fragment.lifecycleScope.launch {
        val name = DialogHelper(fragment.requireActivity()).promptText(R.string.new_folder_title, R.string.new_folder_hint, "")?.trim()
        // A null answer, or one that is blank after trimming, adds nothing. For example "  Trips "
        // becomes "Trips", while "   " becomes "" and is skipped.
        if (!name.isNullOrEmpty()) fragment.onAddClick(name)
    }
}
