package reader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/** Reads the EPUB file at the argument "path": its reading order is shown in [webView] (ReaderLoadJob). */
class ReaderFragment : Fragment() {
    lateinit var webView: WebView

    val path: String get() = requireArguments().getString(ARG_PATH)!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).also { webView = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch(block = ReaderLoadJob(this, null))
    }

    companion object {
        const val ARG_PATH = "path"

        fun newInstance(path: String) = ReaderFragment().apply { arguments = bundleOf(ARG_PATH to path) }
    }
}
