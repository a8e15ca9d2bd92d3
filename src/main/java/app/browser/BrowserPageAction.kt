package app.browser

/** The voice panel's reset (kind 9): forgets the page's saved voice. */
class BrowserPageAction(val kind: Int, val viewModel: BrowserPageViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.clear()
    }
}
