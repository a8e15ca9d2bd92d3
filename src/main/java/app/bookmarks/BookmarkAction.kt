package app.bookmarks

/** What a cell of the touch overlay (app.ui2.TouchOverlay) does with its bookmark. */
enum class BookmarkAction { OPEN, OPEN_IN_NEW_TAB, OPEN_INCOGNITO, DELETE }
