package app.browser

/** Counts the texts submitted through the browser's text prompts (ActionCallback's text-input kind). */
object BrowserUtils {
    var submittedTexts = 0
        private set

    fun onTextSubmitted() {
        submittedTexts++
    }
}
