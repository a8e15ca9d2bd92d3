/*
 * Wraps one of two composable calls in an object that can be stored and invoked later. The first
 * constructor captures the arguments for translateActions and sets mode 0, and the second captures
 * them for languageSheet and sets mode 1. The fields are typed loosely so both forms can share
 * them, and invoke casts them back according to mode.
 */
package app.bookmarks

import androidx.compose.runtime.Composable
import app.dictionary.SearchViewModel
import app.touch.TranslationOptions
import app.ui.compose.CallbackDispatcher

class ComposableTranslateAction {
    /**
     * Only the constructors set this, so it always matches the types stored in subject, primary
     * and secondary, and the casts in invoke rely on that.
     */
    private val mode: Int
    private val subject: Any?
    private val primary: Any?
    private val flag: Boolean
    private val onAction: () -> Unit
    private val secondary: Any?
    private val changed: Int

    constructor(subject: SearchViewModel, flag: Boolean, primary: CallbackDispatcher, secondary: CallbackDispatcher, onAction: () -> Unit, changed: Int) {
        mode = 0
        this.subject = subject
        this.flag = flag
        this.primary = primary
        this.secondary = secondary
        this.onAction = onAction
        this.changed = changed
    }

    constructor(subject: String, primary: TranslationOptions, flag: Boolean, onAction: () -> Unit, secondary: (Any) -> Unit, changed: Int) {
        mode = 1
        this.subject = subject
        this.primary = primary
        this.flag = flag
        this.onAction = onAction
        this.secondary = secondary
        this.changed = changed
    }

    @Composable
    operator fun invoke(): Unit = when (mode) {
        0 -> translateActions(subject as SearchViewModel, flag, primary as CallbackDispatcher, secondary as CallbackDispatcher, onAction)
        else -> languageSheet(subject as String, primary as TranslationOptions, flag, onAction, secondary as (Any) -> Unit)
    }
}
