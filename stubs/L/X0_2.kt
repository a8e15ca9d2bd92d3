// Stand-in for the shrunk holder of material's IconButton (androidx.compose.material.IconButtonKt) as
// compiled-form Java calls it: Java cannot hand a composable lambda (ComposableLambda returns Object)
// or a () -> Any action where IconButton's Function types return Unit, so this member takes them as
// they are and hands on to the real IconButton.
package L

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

object X0_2 {
    @JvmStatic
    @Composable
    fun a(
        onClick: Function0<*>,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        interactionSource: MutableInteractionSource? = null,
        content: ComposableLambda,
    ) {
        IconButton({ onClick() }, modifier, enabled, interactionSource, slot(content))
    }
}
