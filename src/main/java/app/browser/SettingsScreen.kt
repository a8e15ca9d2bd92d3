package app.browser

import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda

/** The theme the settings-style screens are drawn in. */
object SettingsScreen {
    /**
     * Shows [content] in the Material theme, dark or light. [content] is the composable lambda that
     * the compiled-form screens pass.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @Composable
    fun screen(darkTheme: Boolean, content: ComposableLambda) {
        MaterialTheme(colors = if (darkTheme) darkColors() else lightColors(), content = content as @Composable () -> Unit)
    }
}
