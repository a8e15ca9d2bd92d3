package views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import app.ui2.PageViewModel
import com.ixnora.home.R

/** The button over the page that clears its text selection; it shows while a selection is active, once its [viewModel] allows it. */
class OverlayButtonView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : AppCompatButton(context, attrs, defStyleAttr) {
    var viewModel: PageViewModel? = null
    var onAction: (() -> Unit)? = null

    init {
        setText(R.string.overlay_clear_selection)
        setOnClickListener { onAction?.invoke() }
    }

    fun showFor(selectionActive: Boolean) {
        visibility = if (selectionActive && viewModel?.visibilityState?.value == true) View.VISIBLE else View.INVISIBLE
    }
}
