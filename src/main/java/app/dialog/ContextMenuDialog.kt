package app.dialog

import android.app.Dialog
import android.graphics.Point
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.reorder.SwitchCallback
import com.ixnora.home.R

/** Lists [items]; the one tapped goes to [onItemClick] (SwitchCallback kind 21). */
class ContextMenuDialog(val items: List<ContextMenuItem>, val onItemClick: (ContextMenuItem) -> Unit) : DialogFragment() {
    /** Where the menu was asked for (a link's menu: the long press), or null. */
    var point: Point? = null
        private set

    /**
     * A link's menu (ActionCallback kind 3), at [point]: open, in a new tab, in the background, copy
     * the link; open its image ([hasImage]); copy the page's selected text ([hasText]).
     */
    constructor(url: String, hasImage: Boolean, hasText: Boolean, point: Point, onItemClick: (ContextMenuItem) -> Any) : this(
        listOfNotNull(
            ContextMenuItem(url, LINK_OPEN), ContextMenuItem(url, LINK_NEW_TAB), ContextMenuItem(url, LINK_BACKGROUND), ContextMenuItem(url, LINK_COPY),
            ContextMenuItem(url, LINK_IMAGE).takeIf { hasImage }, ContextMenuItem(url, LINK_TEXT).takeIf { hasText },
        ),
        { onItemClick(it) },
    ) {
        this.point = point
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val pick = SwitchCallback(21, this)
        return AlertDialog.Builder(requireContext())
            .setItems(items.map { if (it.action == 0) it.title else getString(it.action) }.toTypedArray()) { _, which -> pick(items[which]) }
            .create()
    }

    companion object {
        val LINK_OPEN = R.string.browser_link_open
        val LINK_NEW_TAB = R.string.browser_link_new_tab
        val LINK_BACKGROUND = R.string.browser_link_background
        val LINK_COPY = R.string.browser_copy_link
        val LINK_IMAGE = R.string.link_menu_open_image
        val LINK_TEXT = R.string.link_menu_copy_text
    }
}
