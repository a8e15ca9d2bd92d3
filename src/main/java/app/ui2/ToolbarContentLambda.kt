/*
 * Packs the arguments of one of two composable calls so they can be replayed as a (S.s_2, Int)
 * function. Each public constructor fixes the kind: 0 for HighlightList, 1 for
 * WebToolbar.actionItem. invoke casts the stored values back to that call's parameter types.
 */
package app.ui2

import app.actions.ToolbarAction
import app.toolbar.WebToolbar
import app.viewmodel.HighlightViewModel

/** Restartable composable content; [kind] selects which composable is shown again. */
class ToolbarContentLambda private constructor(
    val kind: Int,
    val index: Int,
    val first: Any?,
    val second: Any?,
    val callback: Function1<*, *>?,
    val changed: Int,
) : Function2<S.s_2, Int, Unit> {
    /**
     * Kind 0: the modifier and view model are kept as first and second and are replayed by
     * HighlightList.
     */
    constructor(
        index: Int,
        modifier: e0.p_2?,
        highlightViewModel: HighlightViewModel?,
        callback: HighlightCallback?,
        changed: Int,
    ) : this(0, index, modifier, highlightViewModel, callback, changed)

    /**
     * Kind 1: the toolbar action and click handler are kept as first and second and are replayed
     * by WebToolbar.actionItem.
     */
    constructor(
        toolbarAction: ToolbarAction?,
        index: Int,
        onClick: Function1<*, *>?,
        callback: Function1<*, *>?,
        changed: Int,
    ) : this(1, index, toolbarAction, onClick, callback, changed)

    /**
     * flags is not read; the stored changed value, with its lowest bit set, goes through S.z_2.C,
     * for example 6 becomes 7. A null stored where the call needs a non-null type throws here.
     */
    override fun invoke(composer: S.s_2, flags: Int) {
        when (kind) {
            0 -> HighlightList(
                index,
                first as e0.p_2?,
                second as HighlightViewModel,
                callback as HighlightCallback?,
                composer,
                S.z_2.C(changed or 1),
            )
            else -> WebToolbar.actionItem(
                first as ToolbarAction,
                index,
                second as Function1<*, *>,
                callback,
                composer,
                S.z_2.C(changed or 1),
            )
        }
    }
}
