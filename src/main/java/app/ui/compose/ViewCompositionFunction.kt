@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class)

package app.ui.compose

import android.view.View

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.runtime.tooling.LocalInspectionTables
import androidx.compose.ui.platform.ProvideAndroidCompositionLocals
import app.compose.callComposable
import kotlinx.coroutines.CoroutineScope

import com.ixnora.home.R

/**
 * Kind 0 passes content to AndroidCompositionLocals. Any other kind first registers the holder's
 * two coroutines, then composes a kind-0 instance.
 */
class ViewCompositionFunction(
    val composeView: v1_2,
    val content: @Composable () -> Unit,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                callComposable(composer, 0) { ProvideAndroidCompositionLocals(
                    composeView.b,
                    content
                ) }
            } else composer.skipToGroupEnd()

            else -> if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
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
                val set = if (tag is MutableSet<*>) tag as MutableSet<CompositionData> else null
                // Runs only when an inspection set is tagged. The composer's composition data is
                // added to the set, and the composer collects parameter information.
                if (set != null) {
                    val key = composer.compositionData
                    set.add(key)
                    composer.collectParameterInformation()
                }
                // A new effect object is made only when the holder changed or the slot is empty.
                // Otherwise the stored instance is passed to LaunchedEffect again.
                val holderChanged = composer.changedInstance(holder)
                var firstEffect = composer.rememberedValue()
                val empty = Composer.Empty
                if (holderChanged || firstEffect === empty) {
                    firstEffect = FirstFrameCoroutine(holder)
                    composer.updateRememberedValue(firstEffect)
                }
                @Suppress("UNCHECKED_CAST")
                callComposable(composer, 0) { LaunchedEffect(view, firstEffect as suspend CoroutineScope.() -> Unit) }
                // This second changedInstance/rememberedValue/updateRememberedValue sequence must
                // stay after the first so both read their slots in the same order each time.
                val holderChangedAgain = composer.changedInstance(holder)
                var secondEffect = composer.rememberedValue()
                if (holderChangedAgain || secondEffect === empty) {
                    secondEffect = SecondFrameCoroutine(holder)
                    composer.updateRememberedValue(secondEffect)
                }
                @Suppress("UNCHECKED_CAST")
                callComposable(composer, 0) { LaunchedEffect(view, secondEffect as suspend CoroutineScope.() -> Unit) }
                val safeSet = LocalInspectionTables.provides(set)
                // The inner function is kind 0 with the same holder and content, so it never
                // re-enters this branch.
                val composableLambda = composableLambda(composer, -280240369, true, ViewCompositionFunction(holder, content, 0))
                @Suppress("UNCHECKED_CAST")
                callComposable(composer, 56) { CompositionLocalProvider(safeSet, composableLambda as @Composable () -> Unit) }
            } else composer.skipToGroupEnd()
        }
    }
}
