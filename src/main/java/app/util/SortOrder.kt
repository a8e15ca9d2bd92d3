package app.util

/** How the bookmarks of a folder are listed: BY_ORDER in the order saved by dragging. */
enum class SortOrder { BY_ORDER }
