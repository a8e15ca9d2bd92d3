// Stand-in for the shrunk holder of material's Icon (androidx.compose.material.IconKt) as compiled-form
// Java calls it: Java cannot write `Icon-ww6aTOc` nor pass a Color, so the tint comes as its packed Long
// value and this member hands on to the real Icon.
package L

import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

object a1_2 {
    @JvmStatic
    @Composable
    fun a(imageVector: ImageVector, contentDescription: String?, modifier: Modifier? = null, tint: Long = LocalContentColor.current.copy(alpha = LocalContentAlpha.current).value.toLong()) {
        Icon(imageVector, contentDescription, modifier ?: Modifier, Color(tint.toULong()))
    }
}
