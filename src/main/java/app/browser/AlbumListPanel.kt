/*
 * Captures the arguments of one AlbumListContent call and composes it through callComposable each
 * time it is invoked with a Composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.browser

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.compose.callComposable

class AlbumListPanel(
    private val modifier: Modifier?,
    private val enabled: Boolean,
    private val albumList: List<BrowserTab>,
    private val albumFocusIndex: MutableState<Int>,
    private val onClick: (BrowserTab) -> Unit,
    private val closeAction: (BrowserTab) -> Unit,
    private val isVerticalMode: Boolean,
    private val changed: Int,
    private val default: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changedValue: Int) {
        // The flags come from the captured changed value with its lowest bit (1) set, not from
        // changedValue. A null modifier falls back to the plain Modifier.
        val changedFlags =
            updateChangedFlags(changed or 1)
        callComposable(composer, changedFlags) { AlbumListContent(
            modifier ?: Modifier,
            enabled,
            albumList,
            albumFocusIndex,
            onClick,
            closeAction,
            isVerticalMode,
        ) }
    }
}
