package app.choice

import kotlin.jvm.internal.n_2

class ChoiceItem(
    override val labelRes: Int,
    override val depth: Int = 0,
    val options: n_2
) : ListItem {
    override val min: Int = 0
    override val type: Int = 1

    /**
     * Always false here; it is passed to TextSettingItem as its hidden flag.
     */
    val hidden: Boolean = false
}
