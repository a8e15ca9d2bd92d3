package app.bookmarks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import com.ixnora.home.activity.BrowserActivity

/** A dialog whose content is one compose view, set by [setupContent] when the view is made. */
abstract class BaseDialogFragment : DialogFragment() {
    lateinit var composeView: ComposeView

    fun composeView(): ComposeView = composeView

    abstract fun setupContent()

    /** The browser screen showing this dialog. */
    fun hostActivity(): BrowserActivity = requireActivity() as BrowserActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        composeView = ComposeView(requireContext())
        setupContent()
        return composeView
    }
}
