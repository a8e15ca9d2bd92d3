@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.compose

import androidx.compose.runtime.Composer

object SkippableContentFunction : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Emits nothing. The only effect is composer.skipToGroupEnd() when shouldExecute returns false.
        if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            composer.skipToGroupEnd()
        }
    }
}
