package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs [content] on [composer] with the given changed flags, as compiled Compose code calls a
 * composable lambda: once compiled, a `@Composable () -> Unit` is a `Function2<Composer, Int, Unit>`.
 */
@Suppress("UNCHECKED_CAST")
fun runComposable(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
}
