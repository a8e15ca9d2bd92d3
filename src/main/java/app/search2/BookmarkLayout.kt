package app.search2

import app.bookmarks.BookmarkAction

/** A cell of the touch overlay, shown in the second row only where [predicate] holds (folder, incognito, desktop). */
class BookmarkLayoutItem(val action: BookmarkAction, val predicate: (Long, Boolean, Boolean) -> Boolean = { _, _, _ -> true })

class BookmarkLayout(val topItems: List<BookmarkLayoutItem>, val bottomItems: List<BookmarkLayoutItem>)

/** The touch overlay's cells: open and open in a new tab, then incognito (not from incognito) and delete (not the root folder). */
fun bookmarkLayout() = BookmarkLayout(
    listOf(BookmarkLayoutItem(BookmarkAction.OPEN), BookmarkLayoutItem(BookmarkAction.OPEN_IN_NEW_TAB)),
    listOf(
        BookmarkLayoutItem(BookmarkAction.OPEN_INCOGNITO) { _, incognito, _ -> !incognito },
        BookmarkLayoutItem(BookmarkAction.DELETE) { folder, _, _ -> folder != 0L },
    ),
)
