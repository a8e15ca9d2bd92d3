package app.epub

/** An entry of the EPUB's zip, read whole. */
class ZipFileEntry(val name: String, val data: ByteArray)
