// Stand-in for material's colour set as compiled-form Java reads it: f0_2.a is the composition local of
// the theme's colours (material's LocalColors, internal to material), d0_2 the colours with the getters
// the code calls (a background, c onSurface, d primary) as packed Color values Java can hold.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package L

import androidx.compose.material.Colors
import androidx.compose.material.LocalColors
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

object f0_2 {
    @JvmField
    val a: CompositionLocal<d0_2> = compositionLocalWithComputedDefaultOf { d0_2(LocalColors.currentValue) }
}

class d0_2(val colors: Colors) {
    fun a(): Long = colors.background.value.toLong()
    fun c(): Long = colors.onSurface.value.toLong()
    fun d(): Long = colors.primary.value.toLong()
}
