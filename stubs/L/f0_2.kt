// Stand-in for material's colour set as compiled-form Java reads it: f0_2.a is the composition local of
// the theme's colours (material's LocalColors, internal to material), ThemeColors the colours the code
// reads as packed Color values Java can hold.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package L

import androidx.compose.material.Colors
import androidx.compose.material.LocalColors
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

object f0_2 {
    @JvmField
    val a: CompositionLocal<ThemeColors> = compositionLocalWithComputedDefaultOf { ThemeColors(LocalColors.currentValue) }
}

class ThemeColors(val colors: Colors) {
    fun onSurface(): Long = colors.onSurface.value.toLong()
    fun primary(): Long = colors.primary.value.toLong()
}
