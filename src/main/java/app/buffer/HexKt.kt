@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")
package app.buffer

import okio.SegmentedByteString

// hexadecimal
@JvmField
val HEX_DIGIT_CHARS: CharArray = "0123456789abcdef".toCharArray()

/**
 * Returns the index of the segment that holds the byte at the given index.
 */
fun SegmentedByteString.segmentIndexFor(index: Int): Int {
    // Searching for index + 1 gives an exact hit when a directory entry equals it. With directory
    // [4, 10], index 3 finds entry 0, and index 4 ends with lo = 1.
    val offset = index + 1
    var lo = 0
    var hi = segments.lastIndex

    // Binary search.
    while (lo <= hi) {
        val mid = (lo + hi) ushr 1
        val midOffset = directory[mid]

        if (midOffset < offset) {
            lo = mid + 1
        } else if (midOffset > offset) {
            hi = mid - 1
        } else {
            return if (mid >= 0) mid else mid.inv()
        }
    }
    // Not found: the insertion point.
    return lo
}

/**
 * Returns the value of the hex digit [c].
 */
fun hexDigitValue(c: Char): Int {
    return when {
        c in '0'..'9' -> c - '0'
        c in 'a'..'f' -> c - 'a' + 10
        c in 'A'..'F' -> c - 'A' + 10
        else -> throw IllegalArgumentException("Unexpected hex digit: $c")
    }
}
