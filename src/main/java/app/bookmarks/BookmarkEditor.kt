/*
 * Builds the bookmark edit form out of plain views and shows it in a dialog. A RenderContext ties
 * the activity, the dialog helper, the view model's repository, the bookmark, the save step and
 * the cancel step together. The new-folder button and the folder spinner's loading coroutine both
 * get that same context and binding, and so does the dialog's OK and Cancel.
 */
package app.bookmarks

import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.data.BookmarkFormBinding
import app.dialogs.BookmarkSpinnerCoroutine
import app.dialogs.CallbackAction
import app.dialogs.DialogHelper
import app.dialogs.FileClickListener
import app.dictionary.ReloadDataSuspend
import app.editor.RenderContext
import app.util.Bookmark
import com.ixnora.home.R
import kotlinx.coroutines.launch

/**
 * The bookmark form: [bookmark]'s title, address (a page's) and folder, which a new folder can join.
 * OK writes the bookmark back; the list is read again.
 */
fun editBookmark(fragment: BookmarkFragment, bookmark: Bookmark) {
    val activity = fragment.requireActivity()
    val viewModel = fragment.bookmarkViewModel
    val title = EditText(activity).apply { setText(bookmark.title); setHint(R.string.bookmark_title_hint) }
    val url = EditText(activity).apply { setText(bookmark.url); setHint(R.string.bookmark_url_hint) }
    val binding = BookmarkFormBinding(Spinner(activity))
    val newFolder = Button(activity).apply { setText(R.string.new_folder_title) }
    val form = LinearLayout(activity).apply {
        orientation = LinearLayout.VERTICAL
        addView(title)
        // A folder gets no address field, but url still holds bookmark.url, so saving a folder
        // writes its address back unchanged.
        if (!bookmark.isFolder) addView(url)
        addView(binding.spinner)
        addView(newFolder)
    }
    // This is lateinit because save refers to it before it exists; save runs only on OK, after the
    // assignment below.
    lateinit var context: RenderContext
    // The bookmark is read from context when OK is pressed, not from the parameter, so the copy
    // starts from whatever the context holds at that moment.
    val save = {
        val edited = (context.bookmark as Bookmark).copy(title = title.text.toString(), url = url.text.toString())
        viewModel.viewModelScope.launch { ReloadDataSuspend(viewModel, edited) {} }
        Unit
    }
    val dialogs = DialogHelper(activity)
    // Cancelled, the list is read again: a folder made from the form stays
    context = RenderContext(activity, dialogs, viewModel.repository, bookmark, save, { viewModel.loadFolder() })
    newFolder.setOnClickListener(FileClickListener(context, fragment.lifecycleScope, binding, 0))
    // Runs in the fragment's lifecycleScope, so it is cancelled when the fragment's lifecycle
    // ends.
    fragment.lifecycleScope.launch(block = BookmarkSpinnerCoroutine(context, binding, null))
    // The dialog is shown last, once the context and both listeners are set.
    dialogs.showDialog(title = bookmark.title, view = form, okAction = CallbackAction(context, 0), cancelAction = CallbackAction(context, 1))
}
