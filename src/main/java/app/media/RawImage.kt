package app.media

/** An image as read from a book or page: its file [name] and bytes. */
class RawImage(val name: String, val bytes: ByteArray)
