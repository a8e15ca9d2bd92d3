package app.fontscale

import androidx.compose.material.Slider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import app.bookmarks.FontBoldnessSliderChange

/** The page font's weight, 100 (thin) to 900 (black) in steps of 100, starting at [value]. */
@Composable
fun FontBoldnessSlider(value: Int, onChanged: (Int) -> Unit) {
    val position = remember { mutableFloatStateOf(value.toFloat()) }
    Slider(position.floatValue, FontBoldnessSliderChange(onChanged, value.toFloat(), position), valueRange = 100f..900f, steps = 7)
}
