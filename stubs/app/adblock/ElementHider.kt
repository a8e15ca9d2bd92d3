// Stand-in for the ad-filter library's element hiding (not served): the hiding script a page gets
// before each elemhideForSelector call (MultiRunnable kind 2), and the escapes of the two line
// separators that a JavaScript string literal cannot hold.
package app.adblock

class ElementHider(script: () -> String) {
    val baseScript: Lazy<String> = lazy(script)

    companion object {
        const val lineSeparatorToken = "\\u2028"
        const val paragraphSeparatorToken = "\\u2029"
    }
}
