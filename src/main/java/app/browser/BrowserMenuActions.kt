/*
 * Holds the incognito flag and eight menu callbacks, and passes them in their stored order to
 * ConfirmDialog whenever the Compose runtime invokes this object as a (Composer, Int) function.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.browser

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.components.ConfirmDialog
import app.compose.callComposable

class BrowserMenuActions(
    val isIncognito: Boolean,
    val onAddIncognitoTab: () -> Unit,
    val onToggleHistory: () -> Unit,
    val onTogglePreview: () -> Unit,
    val onAddTab: () -> Unit,
    val onClosePanel: () -> Unit,
    val onDeleteAction: () -> Unit,
    val onCloseAllTabs: () -> Unit,
    val onLaunchNewBrowser: () -> Unit,
    val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The changed argument is not read; the flags sent on are changedFlags with bit 0 forced
        // on, so a stored 0 reaches updateChangedFlags as 1.
        callComposable(composer, updateChangedFlags(changedFlags or 1)) { ConfirmDialog(
            isIncognito,
            onAddIncognitoTab,
            onToggleHistory,
            onTogglePreview,
            onAddTab,
            onClosePanel,
            onDeleteAction,
            onCloseAllTabs,
            onLaunchNewBrowser,
        ) }
    }
}
