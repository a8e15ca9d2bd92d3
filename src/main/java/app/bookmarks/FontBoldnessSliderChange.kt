package app.bookmarks

import androidx.compose.runtime.MutableFloatState

class FontBoldnessSliderChange(
    val onChanged: (Int) -> Unit,
    val value: Float,
    val sliderPosition: MutableFloatState
) : (Float) -> Unit {

    /**
     * The slider takes each new float, and onChanged gets it truncated, so 2.7f gives 2.
     */
    override fun invoke(float: Float) {
        sliderPosition.floatValue = float
        onChanged(float.toInt())
    }
}
