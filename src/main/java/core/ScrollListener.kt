package core

/** Told of each scroll of a web view: its new and old vertical positions. */
interface ScrollListener {
    fun onScrolled(scrollY: Int, oldScrollY: Int)
}
