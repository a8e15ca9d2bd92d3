package app.bookmarks

import android.view.Gravity
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.util.AppPreferences
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** A sheet along the bottom of the screen, its content one compose view, with the app's settings. */
abstract class BaseFragment : BaseDialogFragment(), KoinComponent {
    /** The sheet works on a translation (TranslationFragment sets it). */
    var isTranslating = false

    fun requireComposeView(): ComposeView = composeView

    fun preferences(): AppPreferences = get()

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
