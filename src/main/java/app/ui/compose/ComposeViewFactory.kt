/*
 * Attaches a composition to an AbstractComposeView parent and returns its v1_2 holder. Only the
 * call that flips G0_2.a to true runs the global setup. Every call then reuses the parent's first
 * child when it is an AndroidComposeView, or adds a new one. It takes the holder cached in that
 * view's tag or creates one around a fresh CompositionImpl, passes content to the holder, and
 * matches the view's coroutine context to the controller's.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.CompositionImpl
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.node.UiApplier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

import com.ixnora.home.R

object ComposeViewFactory {

    /**
     * One shared instance is passed to every addView call made here.
     */
    @JvmField
    val wrapContentParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    @JvmStatic
    fun obtainComposeView(
        parent: AbstractComposeView,
        controller: CompositionContext,
        content: @Composable () -> Unit
    ): v1_2 {
        // Started once per process.
        if (G0_2.a.compareAndSet(false, true)) {
            // This one-time setup launches F0 with the channel and registers an observer as a
            // global snapshot write observer.
            val configChannel = Channel<Unit>(1)
            // The channel holds one element, and the launched coroutine runs on
            // AndroidUiDispatcher.Main.
            CoroutineScope(AndroidUiDispatcher.Main).launch(
                EmptyCoroutineContext,
                CoroutineStart.DEFAULT,
                F0(configChannel, null)
            )
            val observer = A.F_2(8, configChannel)
            Snapshot.registerGlobalWriteObserver(observer)
        }

        // A first child of another type yields null, and a new view is then created.
        val existingCompose = if (parent.childCount > 0) {
            parent.getChildAt(0) as? AndroidComposeView
        } else {
            parent.removeAllViews()
            null
        }

        val composeView = existingCompose ?: AndroidComposeView(parent.context, controller.effectCoroutineContext).also {
            parent.addView(it.view, wrapContentParams)
        }

        // Because the holder is cached under R.id.compose_view_holder, later calls on the same
        // view reuse its CompositionImpl instead of building another.
        val holder = (composeView.view.getTag(R.id.compose_view_holder) as? v1_2)
            ?: v1_2(
                composeView,
                CompositionImpl(controller, UiApplier(composeView.root))
            ).also {
                composeView.view.setTag(R.id.compose_view_holder, it)
            }

        // Called on every pass, for new and reused holders alike.
        holder.d(content)

        // The context is reassigned only when it differs from controller.effectCoroutineContext.
        if (composeView.coroutineContext != controller.effectCoroutineContext) {
            composeView.coroutineContext = controller.effectCoroutineContext
        }

        return holder
    }
}
