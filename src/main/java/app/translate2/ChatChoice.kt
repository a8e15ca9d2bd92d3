package app.translate2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One answer of a ChatCompletion.
 */
@Serializable
@SerialName("com.ixnora.home.service.ChatChoice")
data class ChatChoice(
  val message: ChatMessage,
)
