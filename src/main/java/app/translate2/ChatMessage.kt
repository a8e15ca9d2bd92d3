/*
 * Pairs a message's text with its ChatRole; decoding requires both fields.
 */
package app.translate2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixnora.home.service.ChatMessage")
data class ChatMessage(
  val content: String,
  val role: ChatRole,
)
