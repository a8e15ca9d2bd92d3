/*
 * Exercises okio Buffer helpers that the file-level suppression makes callable from here: reading
 * a line up to a given newline index, selecting among options, finding the segment that holds a
 * byte of a snapshot, and parsing hex digits.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.buffer

import okio.Buffer
import okio.ByteString.Companion.encodeUtf8
import okio.Options
import okio.SegmentedByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class BufferUtilTest {
    @Test
    fun readsLinesWithEitherBreak() {
        val buffer = Buffer().writeUtf8("ab\r\ncd\n")
        // The argument is the index of the \n, which is 3 here; the \r before it is dropped
        // together with the break.
        assertEquals("ab", buffer.readUtf8Line(3))
        // After the first line the buffer holds "cd\n", whose \n is at index 2.
        assertEquals("cd", buffer.readUtf8Line(2))
        assertEquals(0L, buffer.size)
    }

    @Test
    fun selectsTheLongestOptionOrTellsTruncation() {
        val options = Options.of("GETS".encodeUtf8(), "GET".encodeUtf8(), "PUT".encodeUtf8())
        // "GETS" wins over its prefix "GET", so the answer is index 0.
        assertEquals(0, Buffer().writeUtf8("GETS /").select(options, false))
        assertEquals(1, Buffer().writeUtf8("GET /").select(options, false))
        assertEquals(2, Buffer().writeUtf8("PUT").select(options, false))
        assertEquals(-1, Buffer().writeUtf8("POST").select(options, false))
        // With true, input that could still grow into an option gives -2, and so does an empty
        // buffer.
        assertEquals(-2, Buffer().writeUtf8("GE").select(options, true))
        assertEquals(-2, Buffer().select(options, true))
    }

    @Test
    fun findsSegmentsAndHexDigits() {
        val bytes = Buffer().write(ByteArray(10000)).snapshot() as SegmentedByteString
        // Each okio segment holds 8192 bytes, so byte 8191 is the last of segment 0 and byte 8192
        // starts segment 1.
        assertEquals(0, bytes.segmentIndexFor(8191))
        assertEquals(1, bytes.segmentIndexFor(8192))
        assertEquals(11, hexDigitValue('B'))
        assertEquals('f', HEX_DIGIT_CHARS[hexDigitValue('f')])
        // A character that is not a hex digit throws.
        assertThrows(IllegalArgumentException::class.java) { hexDigitValue('g') }
    }
}
