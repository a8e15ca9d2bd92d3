package app.bookmarks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import app.util.AppPreferences
import org.koin.android.ext.android.get

/** A dialog whose view is a ComposeView; the subclass sets its content in [setupContent]. */
abstract class BaseFragment : DialogFragment() {
    private var composeView: ComposeView? = null

    abstract fun setupContent()

    /** The sheet works on a translation (TranslationFragment sets it). */
    var isTranslating = false

    fun requireComposeView(): ComposeView = composeView ?: throw IllegalStateException("$this has no view")

    fun preferences(): AppPreferences = get()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).also { composeView = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupContent()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        composeView = null
    }
}
