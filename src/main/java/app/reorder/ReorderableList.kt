package app.reorder

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import androidx.compose.ui.ZIndexElement

/**
 * A drag-to-reorder list.
 */
object ReorderableList {

    /**
     * Shared by OffsetSnapCoroutine, so every item settles with the same stiffness.
     */
    @JvmField
    val springSpec: SpringSpec<Float> = spring(stiffness = 400f)

    @JvmStatic
    fun Content(
        list: List<Any?>,
        onSettle: Function2<Int, Int, Unit>,
        modifier: e0.p_2,
        animationState: z.e_2,
        zIndexState: e0.g_2,
        itemContent: Function0<Any?>,
        dragState: a0.g_2,
        c: S.s_2,
        flags2: Int
    ) {
        c.e0(1759498477)
        // A no-op callback. The state calls it whenever neighbours shift during a drag.
        val onMove = DefaultLocalFactory(0)
        c.d0(773894976)
        c.d0(-492369756)
        var rememberedScope = c.Q()
        val empty = S.l_2.a
        // The scope is created once and reused on later recompositions.
        if (rememberedScope == empty) {
            val canceller = S.D_2(S.z_2.n(c))
            c.n0(canceller)
            rememberedScope = canceller
        }
        c.q(false)
        val scope = (rememberedScope as S.D_2).b
        c.q(false)
        val spacing = (c.j(E0.v0_2.h) as a1.c_2).A(animationState.a())
        val layoutDirection = c.j(E0.v0_2.n) as a1.m_2
        c.d0(1756124287)
        // A new list or spacing rebuilds the state, which drops every recorded interval, offset
        // and drag.
        val changed = c.f(list) or c.c(spacing)
        var rememberedState = c.Q()
        if (changed || rememberedState == empty) {
            // State arrays are sized to list.size. Indices from the loop below index into them.
            val newState = ReorderableListState(list.size, spacing, onMove, onSettle, scope, layoutDirection)
            c.n0(newState)
            rememberedState = newState
        }
        val state = rememberedState as ReorderableListState
        c.q(false)
        // Bits below 6 belong to the composer's own flags.
        val shiftedFlags = flags2 shr 6

        // Row node
        c.d0(693286680)
        val rowPolicy = z.c0_2.a(animationState, zIndexState, c, ((shiftedFlags and 0x3fe) shr 3) and 0x7e)
        c.d0(-1323940314)
        val keyHash = c.T_3.hashCode()
        val localMap = c.l()
        val nodeFactory = D0.j.b
        val rowMaterializer = a0.g_2(-511438721, B0.x(0, modifier), true)
        c.g0()
        // Inserts a new node while inserting and reuses the existing node otherwise.
        if (c.S_3) {
            c.k(nodeFactory)
        } else {
            c.q0()
        }
        S.z_2.z(c, D0.j.f, rowPolicy)
        S.z_2.z(c, D0.j.e, localMap)
        val setKeyHash = D0.j.g
        // The key hash is written only for a new node or when it differs from the stored one.
        if (c.S_3 || c.Q() != keyHash) {
            l1.h_2.s(keyHash, c, keyHash, setKeyHash)
        }
        rowMaterializer.invoke(S.K0_2(c), c, 0)
        c.d0(2058660585)
        c.d0(886182840)

        // Positions are list indices, not keys, so reordering the list changes which state slot an
        // item uses.
        val items = list.iterator().withIndex()
        while (items.hasNext()) {
            val item = items.next()
            val position = item.index
            val isActive = S.z_2.p(ItemStateLambda(position, 0, state))
            val pendingSettle = S.z_2.p(ItemStateLambda(position, 1, state))
            val current = ReorderLambda(position, 0, state)
            val offset = ReorderLambda(position, 1, state)
            val itemModifier = androidx.compose.ui.graphics.a_2.a(
                androidx.compose.ui.layout.a_2.d(e0.m_2.a, current),
                offset
            )
            // An item that is still settling is drawn above its neighbours.
            val elevation = if (pendingSettle.value as Boolean) 1f else 0f
            val boxModifier = itemModifier.g(ZIndexElement(elevation))

            // Box node for each item
            c.d0(733328855)
            val boxPolicy = z.m_2.f(c)
            c.d0(-1323940314)
            val itemKeyHash = c.T_3.hashCode()
            val itemLocalMap = c.l()
            val itemNodeFactory = D0.j.b
            val boxMaterializer = a0.g_2(-511438721, B0.x(0, boxModifier), true)
            c.g0()
            if (c.S_3) {
                c.k(itemNodeFactory)
            } else {
                c.q0()
            }
            S.z_2.z(c, D0.j.f, boxPolicy)
            S.z_2.z(c, D0.j.e, itemLocalMap)
            val setItemKeyHash = D0.j.g
            if (c.S_3 || c.Q() != itemKeyHash) {
                l1.h_2.s(itemKeyHash, c, itemKeyHash, setItemKeyHash)
            }
            boxMaterializer.invoke(S.K0_2(c), c, 0)
            c.d0(2058660585)
            val itemScope = ReorderableItemScope(state, position)
            val active = isActive.value as Boolean
            // The item content sees only whether this position is the dragged one.
            dragState.b(itemScope, position, item.value, active, c, (0xe000 and shiftedFlags) or 8)
            c.q(false)
            c.q(true)
            c.q(false)
            c.q(false)
        }
        // These closes must mirror every group opened above, or the composer's group stack goes
        // out of step.
        c.q(false)
        c.q(false)
        c.q(true)
        c.q(false)
        c.q(false)
        val restartScope = c.u()
        if (restartScope != null) {
            restartScope.d = ReorderableContentLambda2(list, onSettle, modifier, animationState, zIndexState, onMove, dragState, flags2)
        }
    }
}
