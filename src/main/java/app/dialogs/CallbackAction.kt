/*
 * Runs the owner's action for kind 0, and otherAction for any other kind.
 */
package app.dialogs

import app.editor.RenderContext

class CallbackAction(val owner: RenderContext, val kind: Int) : () -> kotlin.Unit {
    override fun invoke() = if (kind == 0) (owner.action as () -> kotlin.Unit)() else (owner.otherAction as () -> kotlin.Unit)()
}
