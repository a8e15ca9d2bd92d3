package app.epub

/** A file of the book with its bytes. */
class EpubResource(val data: ByteArray, val href: String, val mediaType: String)
