package reader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.ui.compose.CallbackDispatcher

/** Reads the EPUB file at the argument "path": its reading order is shown in [webView] (ReaderLoadJob). */
class ReaderFragment : Fragment() {
    lateinit var webView: WebView

    val path: String get() = requireArguments().getString(ARG_PATH)!!

    /** Its web view (CallbackDispatcher kind 9). */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        webView = WebView(requireContext())
        return CallbackDispatcher(0, this, ReaderFragment::class.java, "getWebView", "getWebView()Landroid/webkit/WebView;", 0, 9)() as View
    }

    /** Loads the book (CallbackDispatcher kind 8: ReaderLoadJob). */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        CallbackDispatcher(0, this, ReaderFragment::class.java, "load", "load()V", 0, 8)()
    }

    companion object {
        const val ARG_PATH = "path"

        fun newInstance(path: String) = ReaderFragment().apply { arguments = bundleOf(ARG_PATH to path) }
    }
}
