/*
 * Casts its argument to FocusTargetNode, calls requestFocus with the stored direction and returns
 * that result. Both kind values take the same path, and an argument that is not a FocusTargetNode
 * throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusTargetNode

class NodeApplyFunction(val source: FocusDirection, val kind: Int) : (Any?) -> Any? {
    override fun invoke(node: Any?): Any? {
        return when (kind) {
            0 -> (node as FocusTargetNode).requestFocus(source)
            else -> (node as FocusTargetNode).requestFocus(source)
        }
    }
}
