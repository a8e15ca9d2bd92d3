package app.ui.compose

import android.view.ViewGroup

import com.ixnora.home.R

object ComposeViewFactory {

    @JvmField
    val wrapContentParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    @JvmStatic
    fun obtainComposeView(
        parent: a_2,
        controller: S.v_2,
        content: a0.g_2
    ): v1_2 {
        // Started once per process.
        if (G0_2.a.compareAndSet(false, true)) {
            // This one-time setup launches F0 with the channel and registers an observer. The
            // observer list is swapped for a new collection under c0.m_2.c's lock.
            val configChannel = j7.c_2.a(1, 6, null)
            l7.D_2.w(
                l7.D_2.b(c0_2.n.value as P6.i),
                null,
                null,
                F0(configChannel, null),
                3
            )
            val observer = A.F_2(8, configChannel)
            synchronized(c0.m_2.c) {
                c0.m_2.i = M6.n_2.H0(c0.m_2.i as Collection<*>, observer)
            }
            c0.m_2.a()
        }

        // Reuses the first child when it is a z_2. If the first child is some other view, the new
        // view is added without removing existing children.
        val existingCompose = if (parent.childCount > 0) {
            parent.getChildAt(0) as? z_2
        } else {
            parent.removeAllViews()
            null
        }

        val composeView = existingCompose ?: z_2(parent.context, controller.i()).also {
            parent.addView(it.view, wrapContentParams)
        }

        // The holder is cached in the view's tag, so repeated calls on the same parent reuse it.
        // Each call replaces its content through d.
        val holder = (composeView.view.getTag(R.id.compose_view_holder) as? v1_2)
            ?: v1_2(
                composeView,
                S.y_2(controller, app.util.H_2(composeView.root))
            ).also {
                composeView.view.setTag(R.id.compose_view_holder, it)
            }

        holder.d(content)

        // The context is reassigned only when it differs from controller.i().
        if (composeView.coroutineContext != controller.i()) {
            composeView.coroutineContext = controller.i()
        }

        return holder
    }
}
