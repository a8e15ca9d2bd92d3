package app.media

/** An image file ready to be written out: its bytes, file name and MIME type. */
class ImageFile(val data: ByteArray, val name: String, val mimeType: String)

/** The images of a map are ImageFiles under another name. */
typealias ImageEntry = ImageFile
