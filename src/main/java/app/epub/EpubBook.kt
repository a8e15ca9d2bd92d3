/*
 * Builds an EpubBook from an EPUB file. Every non-directory zip entry is read into memory by name,
 * then the package document is parsed. Its item elements become ManifestItems, and its itemref
 * elements, in document order, become the spine's resources.
 */
package app.epub

import app.reorder.SwitchCallback
import java.io.File
import java.util.zip.ZipInputStream
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Element

/** An EPUB read from its file: the package's manifest items and the documents of its reading order. */
class EpubBook(val items: List<ManifestItem>, val spine: List<EpubResource>) {
    companion object {
        @JvmStatic
        fun read(file: File): EpubBook {
            val entries = LinkedHashMap<String, ZipFileEntry>()
            ZipInputStream(file.inputStream()).use { zip ->
                val readEntry = SwitchCallback(15, zip)
                while (true) {
                    val entry = zip.nextEntry ?: break
                    // Entries are keyed by name, so a later entry with the same name replaces an
                    // earlier one.
                    if (!entry.isDirectory) (readEntry(entry) as ZipFileEntry).let { entries[it.name] = it }
                }
            }
            // The package document is the entry named *.opf
            val opf = entries.entries.first { SwitchCallback(13, arrayListOf(".opf"))(it) as Boolean }.value
            // Namespace awareness lets the wildcard look-ups below match item and itemref in any
            // namespace.
            val factory = DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }
            val document = factory.newDocumentBuilder().parse(opf.data.inputStream())
            val nodes = document.getElementsByTagNameNS("*", "item")
            val toElement = SwitchCallback(16, nodes)
            // Hrefs are resolved against the package document's folder. A package at the zip root
            // has no parent, so an empty File is used.
            val toItem = SwitchCallback(12, File(opf.name).parentFile ?: File(""))
            val items = (0 until nodes.length).mapNotNull { toElement(it) as Element? }.map { toItem(it) as ManifestItem }
            val refs = document.getElementsByTagNameNS("*", "itemref")
            val toResource = SwitchCallback(14, entries)
            val spine = (0 until refs.length).mapNotNull { i ->
                val id = (refs.item(i) as Element).getAttribute("idref")
                // An itemref whose idref names no item, or whose item's href has no zip entry, is
                // dropped from the spine.
                items.find { it.id == id && it.href in entries }?.let { toResource(it) as EpubResource }
            }
            return EpubBook(items, spine)
        }
    }
}
