package app.files

import kotlinx.serialization.Serializable

/** A saved file: its content [uri] and the [name] shown for it. */
@Serializable
data class LinkItem(val uri: String, val name: String)
