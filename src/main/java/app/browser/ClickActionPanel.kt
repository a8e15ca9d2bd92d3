/*
 * Replays one ClickActionContent call with its captured tag, callbacks and default mask, passing
 * the captured changed value with its lowest bit set through updateChangedFlags.
 */
package app.browser

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ClickActionPanel(
    private val tag: Int,
    private val onClick: () -> Unit,
    private val onSecondaryClick: (() -> Unit)?,
    private val changed: Int,
    private val default: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changedValue: Int) {
        val changedFlags =
            updateChangedFlags(changed or 1)
        ClickActionContent(
            tag,
            onClick,
            onSecondaryClick,
            composer,
            changedFlags,
            default,
        )
    }
}
