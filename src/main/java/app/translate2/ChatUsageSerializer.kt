/*
 * Encodes and decodes ChatUsage as three integer token counts and rejects input that lacks any of
 * them. The descriptor's element order sets the indices used in both directions. Decoding marks
 * each field it reads in a bit mask and checks that mask after the loop.
 */
package app.translate2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object ChatUsageSerializer : KSerializer<ChatUsage> {
  /**
   * Positions 0, 1 and 2 are the indices that decodeElementIndex returns and that the encode calls
   * write, so reordering these elements changes both directions.
   */
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.ixnora.home.service.ChatUsage") {
    element<Int>("prompt_tokens")
    element<Int>("completion_tokens")
    element<Int>("total_tokens")
  }

  override fun deserialize(decoder: Decoder): ChatUsage = decoder.decodeStructure(descriptor) {
    var promptTokens = 0
    var completionTokens = 0
    var totalTokens = 0
    // Bit 0 marks prompt, bit 1 completion and bit 2 total, so all three together give 7.
    var seen = 0

    loop@ while (true) {
      when (val index = decodeElementIndex(descriptor)) {
        0 -> {
          promptTokens = decodeIntElement(descriptor, 0)
          seen = seen or 1
        }
        1 -> {
          completionTokens = decodeIntElement(descriptor, 1)
          seen = seen or 2
        }
        2 -> {
          totalTokens = decodeIntElement(descriptor, 2)
          seen = seen or 4
        }
        // A repeated index simply overwrites the value read before it.
        DECODE_DONE -> break@loop
        else -> throw SerializationException("Unknown index $index")
      }
    }

    // All three fields are required.
    if (seen != 7) {
      // For example, seen = 5 (bits 0 and 2) leaves bit 1 clear, so only completion_tokens is
      // reported as missing.
      throw MissingFieldException(
        (0 until 3).filter { (seen and (1 shl it)) == 0 }.map { descriptor.getElementName(it) },
        descriptor.serialName,
      )
    }

    ChatUsage(promptTokens, completionTokens, totalTokens)
  }

  /**
   * Always writes all three counts, so deserialize can read the output back.
   */
  override fun serialize(encoder: Encoder, value: ChatUsage) {
    encoder.encodeStructure(descriptor) {
      encodeIntElement(descriptor, 0, value.promptTokens)
      encodeIntElement(descriptor, 1, value.completionTokens)
      encodeIntElement(descriptor, 2, value.totalTokens)
    }
  }
}
