/*
 * Dialog that shows a translation for the view model's current query and can open at a given point
 * and be dragged through its base class. Creating the view places the window and starts
 * translating, and dismissing it closes and clears the translator's connection before running the
 * caller's callback.
 */
package app.bookmarks

import android.content.DialogInterface
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.Composable
import app.dictionary.SearchViewModel

class TranslationDialog(
    val translationViewModel: SearchViewModel,
    val webView: WebView,
    val position: Point?,
    val onDismissCallback: (() -> Unit)?
) : DraggableDialogFragment() {
    override fun setupContent() {
        composeView().setContent(TranslationDialogContent(this, 1) as @Composable () -> Unit)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dialogView = super.onCreateView(inflater, container, savedInstanceState)
        position?.let { positionDialog(it) }
        // Runs each time the view is created, after the window has been placed.
        translationViewModel.translate()
        return dialogView
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        translationViewModel.translator?.let { translator ->
            translator.connection?.close()
            translator.connection = null
        }
        onDismissCallback?.invoke()
    }
}
