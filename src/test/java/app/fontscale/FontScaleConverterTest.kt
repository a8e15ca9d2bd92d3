/*
 * Tests a converter that maps sp to dp and back by interpolating between paired table entries, and
 * that rejects tables of unequal length.
 */
package app.fontscale

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class FontScaleConverterTest {
    private val converter = FontScaleConverter(floatArrayOf(8f, 10f, 20f), floatArrayOf(12f, 15f, 25f))

    @Test
    fun convertsBothWaysThroughTheTable() {
        // 10 sp is an entry and gives 15 dp. 15 sp lies halfway from 10 to 20, so it gives halfway
        // from 15 to 25, which is 20. dpToSp inverts this, and equality goes by table contents.
        assertEquals(15f, converter.spToDp(10f), 0.001f)
        assertEquals(20f, converter.spToDp(15f), 0.001f)
        assertEquals(15f, converter.dpToSp(20f), 0.001f)
        assertEquals(converter, FontScaleConverter(floatArrayOf(8f, 10f, 20f), floatArrayOf(12f, 15f, 25f)))
    }

    @Test
    fun rejectsTablesOfOtherLengths() {
        assertThrows(IllegalArgumentException::class.java) { FontScaleConverter(floatArrayOf(8f), floatArrayOf()) }
    }
}
