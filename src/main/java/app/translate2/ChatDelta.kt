/*
 * Holds one piece of content, which becomes null when the input omits it.
 */
package app.translate2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixnora.home.service.ChatDelta")
data class ChatDelta(
  val content: String? = null,
)
