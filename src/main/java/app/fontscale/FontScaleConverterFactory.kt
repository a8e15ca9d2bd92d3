package app.fontscale

/**
 * Converts between SP and DP for one font scale.
 */
interface FontScaleConverterFactory {
    fun dpToSp(dp: Float): Float

    fun spToDp(sp: Float): Float
}
