package app.dialogs

import android.view.View
import android.widget.AdapterView
import app.editor.RenderContext
import app.util.Bookmark

/** The folder spinner's listener: the picked folder of [folders] becomes the edited bookmark's parent. */
class ChoiceSelectionListener(val owner: RenderContext, val folders: List<Bookmark>) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        owner.bookmark = (owner.bookmark as Bookmark).copy(parentId = folders[position].id)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
