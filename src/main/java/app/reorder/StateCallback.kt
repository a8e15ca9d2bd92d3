package app.reorder

/** Callback on a [ReorderableLazyCollectionState]; [kind] selects the behaviour. */
class StateCallback(@JvmField val state: ReorderableLazyCollectionState, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val item = p1 as ReorderableItemInfo
                // This is true for every item except the one whose b() equals state.a.a().
                return item.b() != state.a.a()
            }
            1 -> {
                val item = p1 as ReorderableItemInfo
                // Beyond kind 0, the item's c() must also be in state.r.
                return (item.c() in state.r) && item.b() != state.a.a()
            }
            2 -> {
                val layer = p1 as l0.I_2
                layer.m(k0.b_2.e(state.e())); layer.l(k0.b_2.d(state.e()))
                return Unit
            }
            else -> {
                val layer = p1 as l0.I_2; val animatable = state.t_3
                layer.m(k0.b_2.e((animatable.e() as k0.b_2).a)); layer.l(k0.b_2.d((animatable.e() as k0.b_2).a))
                return Unit
            }
        }
    }
}
