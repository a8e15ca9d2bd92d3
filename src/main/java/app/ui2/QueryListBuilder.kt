package app.ui2

class QueryListBuilder(private val listState: A.I_2, private val gptQueries: S.f0_2, private val forceExpandIndex: S.k0_2, private val queryRenderer: QueryRenderer?, private val coroutineScope: l7.B_2, private val queryViewModel: search.GptQueryViewModel) : (A.j) -> Unit {
    /**
     * The item count is read from gptQueries on every call, so the list always emits one item per
     * current query.
     */
    override fun invoke(listScope: A.j) {
        val size = (gptQueries.value as List<*>).size
        val itemRenderer = ItemRenderer(listState, gptQueries, forceExpandIndex, queryRenderer, coroutineScope, queryViewModel)
        A.j.n(listScope, size, a0.g_2(-274920464, itemRenderer, true))
    }
}
