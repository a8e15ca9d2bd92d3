package app.browser

import app.dictionary.TranslationViewModel

/**
 * Kind 1, the only one built here: a long press on the configured selection-menu item at index
 * makes it the item that the translation view model runs.
 */
class TranslationItemAction(private val viewModel: TranslationViewModel, private val index: Int, val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.itemIndex.value = index
    }
}
