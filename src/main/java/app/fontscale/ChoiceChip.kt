package app.fontscale

/** The pinch scale of the gesture under way (ScaleListener multiplies it; a two-finger start resets it). */
object ChoiceChip {
    @JvmField
    var scale = 1.0f
}
