/*
 * Captures the arguments of a BookmarkHeader call and replays it as a (Composer, Int) composable
 * lambda. invoke ignores the flags it receives and passes the captured changed value, with its
 * lowest bit set, through updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.bookmarks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.compose.callComposable
import app.search2.BookmarkHeader

class ModifiableContent(
    val modifier: Modifier,
    val count: Int,
    val onPrimaryClick: () -> Unit,
    val onSecondaryClick: () -> Unit,
    val changed: Int,
    val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        callComposable(composer, updateChangedFlags(changed or 1)) { BookmarkHeader(modifier, count, onPrimaryClick, onSecondaryClick) }
    }
}
