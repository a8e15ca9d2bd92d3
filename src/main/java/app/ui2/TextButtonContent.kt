package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.compose.callComposable

/** Content of an OK text button. */
object TextButtonContent : Function3<RowScope, Composer, Int, Unit> {
    /** The shared instance, as compiled-form Java (ContentSlots) reads it. */
    @JvmField
    val content = this

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The label is the platform's android.R.string.ok, so it follows the device language.
            callComposable(composer, 0) {
                Text(stringResource(android.R.string.ok), color = MaterialTheme.colors.onSurface)
            }
        }
    }
}
