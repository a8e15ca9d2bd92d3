package app.browser

/**
 * Binds one album to a callback so a list item can hand over a no-argument action.
 */
class AlbumActionCallback(
    private val onClear: (BrowserTab) -> Unit,
    private val album: BrowserTab,
    private val classId: Int
) : Function0<Unit> {

    // The id tells the call site that created this callback; every one hands the album on.
    override fun invoke() {
        when (classId) {
            0 -> onClear(album)
            1 -> onClear(album)
            2 -> onClear(album)
            3 -> onClear(album)
            4 -> onClear(album)
            else -> onClear(album)
        }
        return Unit
    }
}
