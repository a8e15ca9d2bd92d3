package app.browser

class IndexedItemLookup(
    val variant: Int,
    val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(position: Int): Any? {
        // Reads the item at the position; no value is derived from it
        when (variant) {
            // A position outside the list throws IndexOutOfBoundsException. Otherwise the result
            // is always null.
            0 -> items[position]
            else -> items[position]
        }
        return null
    }
}
