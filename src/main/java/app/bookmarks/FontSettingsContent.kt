/*
 * Runs one of three slider composables, chosen by kind, through callComposable with changed flags
 * built from the stored flags. Kind 0 gives the font boldness slider, 1 the speed slider, and any
 * other kind the speed options.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.bookmarks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.compose.callComposable
import app.fontscale.FontBoldnessSlider

class FontSettingsContent(
    val value: Int,
    val onSpeedClick: (Int) -> Unit,
    val flags: Int,
    val kind: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, i: Int) {
        // The incoming i is ignored; the changed flags come from the stored flags with the lowest
        // bit set.
        val changedFlag = updateChangedFlags(flags or 1)

        when (kind) {
            0 -> callComposable(composer, changedFlag) { FontBoldnessSlider(value, onSpeedClick) }
            1 -> callComposable(composer, changedFlag) { SpeedValueSlider(value, onSpeedClick) }
            else -> callComposable(composer, changedFlag) { SpeedValueOptions(value, onSpeedClick) }
        }
    }
}
