/*
 * Holds a decoded chat completion and its choices; a missing usage field decodes to ChatUsage().
 */
package app.translate2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixnora.home.service.ChatCompletion")
data class ChatCompletion(
  val id: String,
  val created: Int,
  val model: String,
  val choices: List<ChatChoice>,
  val usage: ChatUsage = ChatUsage(),
)
