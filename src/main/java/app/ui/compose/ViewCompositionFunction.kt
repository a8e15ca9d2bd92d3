package app.ui.compose

import android.view.View

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import com.ixnora.home.R

/**
 * Kind 0 passes content to AndroidCompositionLocals. Any other kind first registers the holder's
 * two coroutines, then composes a kind-0 instance.
 */
class ViewCompositionFunction(
    val composeView: v1_2,
    val content: a0.g_2,
    val kind: Int,
) : (S.s_2, Int) -> Unit {
    override fun invoke(composer: S.s_2, changed: Int) {
        when (kind) {
            0 -> if (composer.T(changed and 1, (changed and 3) != 2)) {
                AndroidCompositionLocals_androidKt.a(
                    composeView.b,
                    content,
                    composer,
                    0
                )
            } else composer.W()

            else -> if (composer.T(changed and 1, (changed and 3) != 2)) {
                val holder = composeView
                val view = holder.b
                // Falls back to the parent view's tag when this view has no mutable set.
                var tag = view.getTag(R.id.inspection_slot_table_set)
                if (tag !is MutableSet<*>) {
                    val parent = view.parent
                    // A parent that is not a View yields a null tag.
                    tag = (if (parent is View) parent else null)?.getTag(R.id.inspection_slot_table_set)
                }
                @Suppress("UNCHECKED_CAST")
                val set = if (tag is MutableSet<*>) tag as MutableSet<Any?> else null
                // Runs only when an inspection set is tagged. The key is created once, cached in
                // composer.U and added to the set.
                if (set != null) {
                    val key = composer.U ?: S.x(composer.h).also { composer.U = it }
                    set.add(key)
                    composer.q_3 = true
                    composer.C = true
                    composer.c.b()
                    composer.H.b()
                    val stack = composer.I
                    stack.e = stack.a.k
                    stack.f = stack.a.l
                }
                // A new effect object is made only when the holder changed or the slot is empty.
                // Otherwise the stored instance is passed to S.z_2.f again.
                val holderChanged = composer.h(holder)
                var firstEffect = composer.Q()
                val empty = S.l_2.a
                if (holderChanged || firstEffect === empty) {
                    firstEffect = FirstFrameCoroutine(holder)
                    composer.n0(firstEffect)
                }
                @Suppress("UNCHECKED_CAST")
                S.z_2.f(composer, firstEffect as Function2<Any?, Any?, Any?>, view)
                // This second h/Q/n0 sequence must stay after the first so both read their slots
                // in the same order each time.
                val holderChangedAgain = composer.h(holder)
                var secondEffect = composer.Q()
                if (holderChangedAgain || secondEffect === empty) {
                    secondEffect = SecondFrameCoroutine(holder)
                    composer.n0(secondEffect)
                }
                @Suppress("UNCHECKED_CAST")
                S.z_2.f(composer, secondEffect as Function2<Any?, Any?, Any?>, view)
                val safeSet = d0.e_2.a.a(set)
                // The inner function is kind 0 with the same holder and content, so it never
                // re-enters this branch.
                val composableLambda = a0.l_2.d(-280240369, ViewCompositionFunction(holder, content, 0), composer)
                S.z_2.a(safeSet, composableLambda, composer, 56)
            } else composer.W()
        }
    }
}
