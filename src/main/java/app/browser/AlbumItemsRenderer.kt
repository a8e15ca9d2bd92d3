/*
 * Composes one row of a lazy album list: invoke gets the item index and shows albums[index]
 * through AlbumItem, with focusIndex passed into the modifier chain. The interaction source is
 * kept in a remembered slot, so it lasts across recompositions. Every callback handed down is an
 * AlbumActionCallback bound to that row's album.
 */
package app.browser

import androidx.compose.foundation.a_2
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import l1.h_2

class AlbumItemsRenderer(
    private val albums: List<BrowserTab>,
    private val focusIndex: Int,
    private val closeAction: (BrowserTab) -> Unit,
    private val onClick: (BrowserTab) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(
        lazyItemScope: LazyItemScope,
        indexValue: Int,
        composer: Composer,
        changedValue: Int
    ) {
        // Skips the item when its index is unchanged and nothing forces a recomposition.
        val dirty =
            if ((changedValue and 0x70) == 0) changedValue or (if (composer.changed(indexValue)) 32 else 16)
            else changedValue
        // With changedValue 0 and an unchanged index, dirty is 16, which masks to 16 and not 144,
        // so the row is composed. A skip also needs the caller's 128 bit.
        if ((dirty and 0x2d1) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // indexValue must lie in 0 until albums.size, or get throws.
            val album = albums.get(indexValue)
            composer.startReplaceableGroup(-642474148)
            val remembered = composer.rememberedValue()
            val interactionSource =
                (if (remembered === Composer.Empty) h_2.q(composer) else remembered) as MutableInteractionSource
            composer.endReplaceableGroup()
            // Ids 0 and 2 wrap closeAction and id 1 wraps onClick. AlbumActionCallback treats
            // every id alike and passes album on.
            AlbumItem(
                c_2.l(
                    a_2.f(
                        Modifier,
                        interactionSource,
                        AlbumActionCallback(closeAction, album, 0),
                        AlbumActionCallback(onClick, album, 1),
                        188,
                    ),
                    focusIndex,
                ),
                album,
                false,
                AlbumActionCallback(closeAction, album, 2),
                composer,
                448,
                0,
            )
        }
    }
}
