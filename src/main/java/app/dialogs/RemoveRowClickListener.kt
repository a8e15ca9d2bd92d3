/*
 * Removes one saved file: it rewrites the saved-file list without the entry, then takes the
 * entry's row out of the list dialog and leaves the dialog open.
 */
package app.dialogs

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import app.binding.ScrollViewHolder
import app.data.BookmarkRowView
import app.files.LinkItem

class RemoveRowClickListener(
    val owner: DialogHelper,
    val entry: LinkItem,
    val binding: ScrollViewHolder,
    val row: BookmarkRowView
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val settings = owner.settings

        val newList = settings.savedFiles().toMutableList()
        // remove drops only the first equal entry, so a duplicate stays saved.
        newList.remove(entry)
        settings.saveFiles(newList)

        (binding.container as LinearLayoutCompat).removeView(row.root as LinearLayoutCompat)
    }
}
