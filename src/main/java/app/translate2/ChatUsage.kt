package app.translate2

import kotlinx.serialization.Serializable

/**
 * Token counts of one answer, written and read by ChatUsageSerializer; all zero when the response
 * carried none.
 */
@Serializable(with = ChatUsageSerializer::class)
data class ChatUsage(
  val promptTokens: Int = 0,
  val completionTokens: Int = 0,
  val totalTokens: Int = 0,
)
