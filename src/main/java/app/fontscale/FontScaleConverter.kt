/*
 * Converts between SP and DP through a pair of same-length lookup tables. Both directions go to
 * Interpolation.interpolate, with only the roles of the two arrays swapped. Equality, hashing and
 * toString all work on array contents, so two converters built from equal tables are equal.
 */
package app.fontscale

import java.util.Arrays
import math.Interpolation

class FontScaleConverter(
    val fromSpValues: FloatArray,
    val toDpValues: FloatArray
) : FontScaleConverterFactory {

    init {
        // Fails with IllegalArgumentException on mismatched or empty tables, so each SP entry
        // always has a DP partner.
        require(fromSpValues.size == toDpValues.size && fromSpValues.isNotEmpty()) {
            "Array lengths must match and be nonzero"
        }
    }

    /**
     * Converts [dp] to SP by interpolating between the table's DP and SP values.
     */
    override fun dpToSp(dp: Float): Float {
        // This is the reverse lookup: the DP table is the input axis and the SP table is the
        // output.
        return Interpolation.interpolate(dp, toDpValues, fromSpValues)
    }

    /**
     * Converts [sp] to DP by interpolating between the table's SP and DP values.
     */
    override fun spToDp(sp: Float): Float {
        return Interpolation.interpolate(sp, fromSpValues, toDpValues)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null) {
            return false
        }
        if (other !is FontScaleConverter) {
            return false
        }
        return Arrays.equals(fromSpValues, other.fromSpValues) && Arrays.equals(toDpValues, other.toDpValues)
    }

    override fun hashCode(): Int {
        return Arrays.hashCode(fromSpValues) * 31 + Arrays.hashCode(toDpValues)
    }

    override fun toString(): String {
        val from = Arrays.toString(fromSpValues)
        val to = Arrays.toString(toDpValues)
        return "FontScaleConverter{fromSpValues=$from, toDpValues=$to}"
    }
}
