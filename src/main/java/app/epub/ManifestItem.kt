package app.epub

/** An item of the package's manifest: [href] is its zip entry name. */
data class ManifestItem(val id: String, val href: String, val mediaType: String, val properties: String)
