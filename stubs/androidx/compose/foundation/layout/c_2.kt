// Stand-in for foundation-layout's size modifier as compiled-form Java calls it (Java cannot write
// `size-3ABfNKs`): i gives the modifier a square size in dp and hands on to the real Modifier.size.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object c_2 {
    @JvmStatic
    fun i(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
}
