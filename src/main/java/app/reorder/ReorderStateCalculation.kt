package app.reorder

/**
 * A derived-state calculation of a [ReorderableListState]: kind 1 tells whether any item is being
 * dragged.
 */
class ReorderStateCalculation(@JvmField val kind: Int, @JvmField val state: ReorderableListState) : Function0<Any?> {
    override fun invoke(): Any? = state.dragAmount.value != null
}
