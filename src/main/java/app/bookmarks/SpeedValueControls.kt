package app.bookmarks

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Slider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.search.ChoiceChip

/** The reading speed in percent, 50 to 200 in steps of 25, starting at [value]. */
@Composable
fun SpeedValueSlider(value: Int, onChanged: (Int) -> Unit) {
    val position = remember { mutableFloatStateOf(value.toFloat()) }
    Slider(position.floatValue, { position.floatValue = it; onChanged(it.toInt()) }, valueRange = 50f..200f, steps = 5)
}

/** The reading speed presets, [value] selected. */
@Composable
fun SpeedValueOptions(value: Int, onChanged: (Int) -> Unit) {
    Row {
        for (speed in speedPresetsLow + speedPresetsHigh) {
            ChoiceChip({ onChanged(speed) }, speed == value, "$speed%", Modifier.padding(horizontal = 1.dp))
        }
    }
}
