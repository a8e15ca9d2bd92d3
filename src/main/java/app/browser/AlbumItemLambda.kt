/*
 * Captures an album, its modifier, selection state and click callback so that drawLayerContent can
 * be rerun later as a (Composer, Int) function through callComposable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.browser

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.browser.BrowserTab as Album
import app.compose.callComposable
import app.components.drawLayerContent

class AlbumItemLambda(
    val modifier: Modifier,
    val album: Album,
    val isSelected: Boolean,
    val onClick: (() -> Unit)?,
    val changedFlags: Int,
    val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The Int given at call time is ignored; the flags come from changedFlags with the lowest
        // bit set, so 4 becomes 5.
        callComposable(composer, updateChangedFlags(changedFlags or 1)) { drawLayerContent(
            modifier,
            album,
            isSelected,
            onClick,
        ) }
    }
}
