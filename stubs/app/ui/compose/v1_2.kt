// Stand-in for compose-ui's WrappedComposition, a private class of ui (see README): it holds a
// compose view's composition and sets its content once the view has its view-tree owners.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition
import androidx.compose.ui.platform.AndroidComposeView

class v1_2(@JvmField val b: AndroidComposeView, private val original: Composition) {
    /** Sets [content] as the composition's content, wrapped as ViewCompositionFunction kind 1. */
    @Suppress("UNCHECKED_CAST")
    fun d(content: @Composable () -> Unit) {
        b.setOnViewTreeOwnersAvailable {
            original.setContent(ViewCompositionFunction(this, content, 1) as @Composable () -> Unit)
        }
    }
}
