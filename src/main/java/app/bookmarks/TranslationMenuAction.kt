/*
 * Maps a menu kind to an action on the translation fragment. Kind 0 launches the
 * translate-language picker and kind 1 the source-language picker, both in the fragment's
 * lifecycle scope. Kind 2 calls onSettingsClick, and any other kind dismisses the fragment.
 */
package app.bookmarks

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

@Suppress("ArbitraryPropertyName")
class TranslationMenuAction(val owner: TranslationFragment, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> owner.lifecycleScope.launch(block = SaveTranslateLanguageJob(owner))

            1 -> owner.lifecycleScope.launch(block = SaveSourceLanguageJob(owner))

            2 -> owner.onSettingsClick()
            else -> owner.dismiss()
        }
    }
}
