package app.translate2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Who wrote a message, under the API's lower-case names.
 */
@Serializable
@SerialName("com.ixnora.home.service.ChatRole")
enum class ChatRole {
  @SerialName("system")
  SYSTEM,

  @SerialName("user")
  USER,

  @SerialName("assistant")
  ASSISTANT,
}
