/*
 * Replays an icon button as a (Composer, Int) function: variant 0 uses the components IconButton,
 * any other variant uses the search menu one, and each gets index and onClick.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.browser

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.components.IconButton
import app.compose.callComposable
import app.search2.SearchComponents.IconButton as MenuIconButton

class VariantClickLambda(
    val index: Int,
    val changedFlags: Int,
    val variant: Int,
    val onClick: () -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            // Both branches pass changedFlags with bit 0 set.
            0 -> callComposable(composer, updateChangedFlags(changedFlags or 1)) { IconButton(index, onClick) }
            else -> callComposable(composer, updateChangedFlags(changedFlags or 1)) { MenuIconButton(index, onClick) }
        }
    }
}
