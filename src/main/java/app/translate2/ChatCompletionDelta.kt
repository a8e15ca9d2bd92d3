/*
 * Holds one decoded chunk of partial choices; unlike ChatCompletion, it has no usage field.
 */
package app.translate2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixnora.home.service.ChatCompletionDelta")
data class ChatCompletionDelta(
  val id: String,
  val created: Int,
  val model: String,
  val choices: List<ChatCompletionDeltaChoice>,
)
