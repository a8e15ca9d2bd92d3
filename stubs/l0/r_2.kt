// Stand-in for Compose's Color companion as compiled-form Java reads it: b is black's packed value.
package l0

import androidx.compose.ui.graphics.Color

object r_2 {
    @JvmField
    val b: Long = Color.Black.value.toLong()
}
