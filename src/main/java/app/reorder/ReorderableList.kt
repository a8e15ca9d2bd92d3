/*
 * Lays out the list as a row node holding one box per element and keeps the drag bookkeeping in a
 * ReorderableListState remembered across recompositions. Each box records its position into that
 * state once laid out and draws with the offset animated for its index. It sits above its
 * neighbours while its settle is pending. The caller's content receives an item scope, the index,
 * the element and whether that index is being dragged. The composition groups opened here must
 * open and close in the same order on every pass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class)

package app.reorder

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexElement
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.compose.callComposable
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A drag-to-reorder list.
 */
object ReorderableList {

    /**
     * Spring of stiffness 400 with the default damping, used when neighbours slide to their new
     * targets.
     */
    @JvmField
    val springSpec: SpringSpec<Float> = spring(stiffness = 400f)

    @JvmStatic
    fun Content(
        list: List<Any?>,
        onSettle: Function2<Int, Int, Unit>,
        modifier: Modifier,
        horizontalArrangement: Arrangement.Horizontal,
        verticalAlignment: Alignment.Vertical,
        itemContent: Function0<Any?>,
        content: ComposableLambda,
        c: Composer,
        flags2: Int
    ) {
        c.startRestartGroup(1759498477)
        // Empty callback, so the state's move notifications have no effect here; the same instance
        // reaches the restart block.
        val onMove = {}
        c.startReplaceableGroup(773894976)
        c.startReplaceableGroup(-492369756)
        var rememberedScope = c.rememberedValue()
        val empty = Composer.Empty
        // Created once on first composition; the canceller wrapper cancels the scope when this
        // call leaves composition.
        if (rememberedScope == empty) {
            val canceller = CompositionScopedCoroutineScopeCanceller(createCompositionCoroutineScope(EmptyCoroutineContext, c))
            c.updateRememberedValue(canceller)
            rememberedScope = canceller
        }
        c.endReplaceableGroup()
        val scope = (rememberedScope as CompositionScopedCoroutineScopeCanceller).coroutineScope
        c.endReplaceableGroup()
        // Arrangement spacing in pixels; for example, 8 dp at density 2 gives 16.
        val spacing = (c.consume(LocalDensity) as Density).run { horizontalArrangement.spacing.toPx() }
        val layoutDirection = c.consume(LocalLayoutDirection) as LayoutDirection
        c.startReplaceableGroup(1756124287)
        val changed = c.changed(list) or c.changed(spacing)
        var rememberedState = c.rememberedValue()
        // A new list instance or spacing value builds a fresh state and discards any drag in
        // progress; a change of layout direction alone keeps the old state.
        if (changed || rememberedState == empty) {
            val newState = ReorderableListState(list.size, spacing, onMove, onSettle, scope, layoutDirection)
            c.updateRememberedValue(newState)
            rememberedState = newState
        }
        val state = rememberedState as ReorderableListState
        c.endReplaceableGroup()
        val shiftedFlags = flags2 shr 6

        // Row node
        c.startReplaceableGroup(693286680)
        val rowPolicy = callComposable(c, ((shiftedFlags and 0x3fe) shr 3) and 0x7e) { rowMeasurePolicy(horizontalArrangement, verticalAlignment) }
        c.startReplaceableGroup(-1323940314)
        val keyHash = c.compoundKeyHash.hashCode()
        val localMap = c.currentCompositionLocalMap
        val nodeFactory = ComposeUiNode.Constructor
        val rowMaterializer = materializerOf(modifier) as ComposableLambda
        c.startReusableNode()
        // A node is created only while inserting; on later passes the existing one is reused and
        // updated.
        if (c.inserting) {
            c.createNode(nodeFactory)
        } else {
            c.useNode()
        }
        Updater<ComposeUiNode>(c).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(c).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is pushed to the node only when it is new or has changed.
        if (c.inserting || c.rememberedValue() != keyHash) {
            c.updateRememberedValue(keyHash); c.apply(keyHash, setKeyHash)
        }
        rowMaterializer.invoke(SkippableUpdater<ComposeUiNode>(c), c, 0)
        c.startReplaceableGroup(2058660585)
        c.startReplaceableGroup(886182840)

        // Items are identified by index, so derived states and offset slots follow positions, not
        // elements.
        val items = list.iterator().withIndex()
        while (items.hasNext()) {
            val item = items.next()
            val position = item.index
            // isActive is true while this index is the dragged one, and pendingSettle is true
            // while the state's pendingSettle holds this index.
            val isActive = derivedStateOf(ItemStateLambda(position, 0, state))
            val pendingSettle = derivedStateOf(ItemStateLambda(position, 1, state))
            val current = ReorderLambda(position, 0, state)
            val offset = ReorderLambda(position, 1, state)
            val itemModifier = Modifier
                .onGloballyPositioned(current as (LayoutCoordinates) -> Unit)
                .graphicsLayer(offset as GraphicsLayerScope.() -> Unit)
            // Elevation 1 lifts a settling item above its neighbours so it is not drawn under the
            // items it passes.
            val elevation = if (pendingSettle.value as Boolean) 1f else 0f
            val boxModifier = itemModifier.then(ZIndexElement(elevation))

            // Box node for each item
            c.startReplaceableGroup(733328855)
            // Each item box aligns its child at the top start and does not pass minimum
            // constraints down.
            val boxPolicy = callComposable(c, 0) { rememberBoxMeasurePolicy(Alignment.TopStart, false) }
            c.startReplaceableGroup(-1323940314)
            val itemKeyHash = c.compoundKeyHash.hashCode()
            val itemLocalMap = c.currentCompositionLocalMap
            val itemNodeFactory = ComposeUiNode.Constructor
            val boxMaterializer = materializerOf(boxModifier) as ComposableLambda
            c.startReusableNode()
            if (c.inserting) {
                c.createNode(itemNodeFactory)
            } else {
                c.useNode()
            }
            Updater<ComposeUiNode>(c).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(c).set(itemLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setItemKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (c.inserting || c.rememberedValue() != itemKeyHash) {
                c.updateRememberedValue(itemKeyHash); c.apply(itemKeyHash, setItemKeyHash)
            }
            boxMaterializer.invoke(SkippableUpdater<ComposeUiNode>(c), c, 0)
            c.startReplaceableGroup(2058660585)
            val itemScope = ReorderableItemScope(state, position)
            // active is read during composition, so a drag starting or ending on this index
            // recomposes its content.
            val active = isActive.value as Boolean
            content.invoke(itemScope, position, item.value, active, c, (0xe000 and shiftedFlags) or 8)
            // Closes the groups opened for this box in reverse order; every start needs its
            // matching end for the composition to stay consistent.
            c.endReplaceableGroup()
            c.endNode()
            c.endReplaceableGroup()
            c.endReplaceableGroup()
        }
        c.endReplaceableGroup()
        c.endReplaceableGroup()
        c.endNode()
        c.endReplaceableGroup()
        c.endReplaceableGroup()
        // A non-null scope means this call read state; the restart block lets Compose recompose
        // just this call with the same arguments.
        val restartScope = c.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateScope(ReorderableContentLambda2(list, onSettle, modifier, horizontalArrangement, verticalAlignment, onMove, content, flags2))
        }
    }
}
