/*
 * Sets the view model's fontScale state to the stored value when invoked, and every mode makes the
 * same assignment.
 */
package app.bookmarks

import app.dictionary.SearchViewModel

class IntegerSetAction(private val translationViewModel: SearchViewModel, private val value: Int, private val mode: Int) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> translationViewModel.fontScale.value = value
            else -> translationViewModel.fontScale.value = value
        }
    }
}
