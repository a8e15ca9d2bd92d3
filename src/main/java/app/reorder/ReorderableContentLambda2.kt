package app.reorder

class ReorderableContentLambda2(
    val list: List<Any?>,
    val onSettle: Function2<Int, Int, Unit>,
    val modifier: e0.p_2,
    val animationState: z.e_2,
    val zIndexState: e0.g_2,
    val itemContent: Function0<Any?>,
    val dragState: a0.g_2,
    val flags: Int
) : Function2<Any?, Any?, Unit>
{
    /**
     * Recalls Content with the same arguments and the lowest bit of flags set.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as S.s_2
        ReorderableList.Content(list, onSettle, modifier, animationState, zIndexState, itemContent, dragState, composer, S.z_2.C(flags or 1))
    }
}
