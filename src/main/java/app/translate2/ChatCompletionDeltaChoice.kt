package app.translate2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One answer's piece in a streamed ChatCompletionDelta.
 */
@Serializable
@SerialName("com.ixnora.home.service.ChatCompletionDeltaChoice")
data class ChatCompletionDeltaChoice(
  val delta: ChatDelta,
)
