/*
 * Passes one of the owner's preference properties to toggle: showShareSaveMenu for kind 0,
 * showContentMenu for any other kind.
 */
package app.bookmarks

import app.util.toggle

@Suppress("ArbitraryPropertyName")
class MenuToggleAction(
    val owner: BaseFragment,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> toggle(owner.preferences()::showShareSaveMenu)
            else -> toggle(owner.preferences()::showContentMenu)
        }
    }
}
