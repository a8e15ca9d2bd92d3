package app.compose

import androidx.compose.runtime.Composer

object GroupHelpers {
    /**
     * For compiled-form callers remembering several values in a row: closes the open replace group
     * (a group, not a node: [isNode] is false), opens the next one under [key] and returns its
     * remembered value ([Composer.Empty] on the first pass).
     */
    @JvmStatic
    fun nextGroupSlot(composer: Composer, isNode: Boolean, key: Int): Any? {
        composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }
}
