// Stand-in for the table lookup of Compose's font scaling (private in ui-unit): it hands on to the
// public FontScaleConverterTable, whose SP-to-DP conversion is this lookup over the given tables.
package math

import androidx.compose.ui.unit.fontscaling.FontScaleConverterTable

object Interpolation {
    /** Maps [value] from the [from] table onto the [to] table, interpolating between entries. */
    @JvmStatic
    fun interpolate(value: Float, from: FloatArray, to: FloatArray): Float =
        FontScaleConverterTable(from, to).convertSpToDp(value)
}
