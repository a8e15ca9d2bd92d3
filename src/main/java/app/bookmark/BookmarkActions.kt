package app.bookmark

/** What a bookmark's menu row (SearchComponents.BookmarkRow) does with its bookmark. */
interface BookmarkActions {
    fun openInNewTab()
    fun openInBackground()
    fun share()
    fun edit()
    fun delete()
}
