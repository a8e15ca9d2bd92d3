@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
package app.buffer

import okio.Buffer
import okio.Options
import okio.Segment

/** The lowercase hexadecimal digits as bytes. */
@JvmField
val HEX_DIGIT_BYTES: ByteArray = "0123456789abcdef".toByteArray(Charsets.UTF_8)

/**
 * Reads the [byteCount] bytes in front of a '\n' as a line and consumes the line break. A '\r'
 * right before the '\n' is dropped as well.
 */
fun Buffer.readUtf8Line(byteCount: Long): String {
    // byteCount is the offset of the '\n', so the check keeps an empty line from reading at offset
    // -1. For "ab\r\n", byteCount is 3, byte 2 is '\r', "ab" is read and both break bytes are
    // skipped.
    val result = if (byteCount > 0L && getByte(byteCount - 1).toInt() == '\r'.code) {
        // Read everything until '\r\n', then skip the '\r\n'.
        val line = readString(byteCount - 1, Charsets.UTF_8)
        skip(2L) // Skip "\r\n".
        line
    } else {
        // Read everything until '\n'.
        val line = readString(byteCount, Charsets.UTF_8)
        // This assumes a '\n' sits at byteCount. Without one, skip fails on a short buffer or
        // drops a byte that belongs to the next line.
        skip(1L) // Skip '\n'.
        line
    }
    return result
}

/**
 * Walks the trie of [options] over the bytes at the start of this buffer.
 *
 * Returns the index of the longest matching option, or -1 if none matches.
 *
 * @param selectTruncated If the buffer ends before a match is complete, this determines whether
 *     to return -2 instead.
 */
fun Buffer.select(options: Options, selectTruncated: Boolean): Int {
    // An empty buffer has nothing to match, so it counts as truncated when that is requested.
    val headSegment = head ?: return if (selectTruncated) -2 else -1

    var data = headSegment.data
    var pos = headSegment.pos
    var limit = headSegment.limit
    var segment: Segment? = headSegment

    var triePos = 0
    var bestMatchAlternative = -1

    navigate@ while (true) {
        // Each node starts with its kind and the option that ends at this node, if any.
        val byteRangeOrAlternative = options.trie[triePos]
        val alternative = options.trie[triePos + 1]
        triePos += 2
        // Keep the longest option seen so far. A later mismatch returns it instead of -1.
        if (alternative != -1) bestMatchAlternative = alternative
        // Null means every byte was consumed; the loop ends and the truncated result is decided
        // below.
        if (segment == null) break

        var nextStep = 0
        if (byteRangeOrAlternative < 0) {
            // A negative size: the bytes that follow must all match in order.
            val runLimit = triePos + byteRangeOrAlternative * -1
            while (true) {
                // The mask gives 0..255, so a byte such as 0xE2 compares as 226 rather than -30.
                val byte = data[pos++].toInt() and 0xff
                if (byte != options.trie[triePos++]) return bestMatchAlternative
                val runComplete = triePos == runLimit

                if (pos == limit) {
                    // Segments form a circular list, so arriving back at the head means the buffer
                    // is used up.
                    segment = segment!!.next!!
                    pos = segment.pos
                    limit = segment.limit
                    data = segment.data
                    if (segment === headSegment) {
                        // The input ended partway through a run, so the match cannot be finished.
                        if (!runComplete) break@navigate
                        segment = null
                    }
                }

                if (runComplete) {
                    nextStep = options.trie[triePos]
                    break
                }
            }
        } else {
            // A positive size: the next byte must be one of the listed choices.
            val byte = data[pos++].toInt() and 0xff
            val choicesLimit = triePos + byteRangeOrAlternative
            while (true) {
                if (triePos == choicesLimit) return bestMatchAlternative
                if (byte == options.trie[triePos]) {
                    nextStep = options.trie[triePos + byteRangeOrAlternative]
                    break
                }
                triePos++
            }

            if (pos == limit) {
                segment = segment!!.next!!
                pos = segment.pos
                limit = segment.limit
                data = segment.data
                if (segment === headSegment) {
                    segment = null
                }
            }
        }

        // A non-negative step is a result; a negative one points to the next node.
        if (nextStep >= 0) return nextStep
        // A step below zero is the negated trie offset of the next node.
        triePos = -nextStep
    }

    // This is reached only when the input ran out. With selectTruncated set, -2 is returned even
    // if a shorter option already matched.
    if (selectTruncated) return -2
    return bestMatchAlternative
}
