package app.translate2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The request's reasoning options; a null effort leaves it to the model.
 */
@Serializable
@SerialName("com.ixnora.home.service.ReasoningConfig")
data class ReasoningConfig(
  val effort: String? = null,
)
