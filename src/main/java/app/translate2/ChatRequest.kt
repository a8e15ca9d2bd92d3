/*
 * Describes a chat request; stream defaults to false and reasoning to ReasoningConfig() when not
 * given.
 */
package app.translate2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixnora.home.service.ChatRequest")
data class ChatRequest(
  val model: String,
  val messages: List<ChatMessage>,
  val stream: Boolean = false,
  val reasoning: ReasoningConfig = ReasoningConfig(),
)
