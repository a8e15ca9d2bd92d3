/*
 * Finds and drives Compose UI in Robolectric tests through the semantics tree, the way a user
 * would. nodes gathers merged semantics nodes from the activity window and every showing dialog,
 * and labels reads their text and descriptions. click and type wait with awaitUntil until their
 * target appears before acting. resumeComposeDispatcher lets Compose's main dispatcher run work
 * that was queued before a looper reset.
 */
package com.ixnora.home.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The Compose content of an activity's windows, read and clicked through its semantics (as a user would). */
object ComposeScreen {
    /** Runs frames until [condition] holds (background loads), at most 20 s. */
    fun awaitUntil(condition: () -> Boolean) {
        // The deadline uses wall-clock time, because the loop also sleeps for real.
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            // Throws IllegalStateException "timed out" once 20 s have passed with the condition
            // still false.
            check(System.currentTimeMillis() < deadline) { "timed out" }
            // Advances looper time by one 16 ms frame. The real 5 ms sleep gives background
            // threads time to finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(5)
        }
    }

    // Robolectric drops the main looper's queue between tests: Compose's main dispatcher runs its pending work first
    fun resumeComposeDispatcher() {
        // The dispatcher is the ContinuationInterceptor in the Main coroutine context.
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor]
        // These private methods are reached by reflection: the queued trampoline tasks run first,
        // then a frame at the current nanoTime.
        AndroidUiDispatcher::class.java.getDeclaredMethod("performTrampolineDispatch").apply { isAccessible = true }.invoke(dispatcher)
        AndroidUiDispatcher::class.java.getDeclaredMethod("performFrameDispatch", Long::class.javaPrimitiveType)
            .apply { isAccessible = true }.invoke(dispatcher, System.nanoTime())
    }

    /**
     * Walks the view tree for Compose roots and does not descend into a root once it is found.
     */
    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Dialogs still listed but no longer showing are skipped. Merged semantics let a clickable row
     * carry its children's texts.
     */
    fun nodes(activity: Activity): List<SemanticsNode> =
        (roots(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { roots(it.window!!.decorView) })
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    /**
     * Text entries come first, then content descriptions. Either one is empty when absent.
     */
    fun labels(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    fun texts(activity: Activity) = nodes(activity).flatMap(::labels)

    fun click(activity: Activity, label: String) {
        // Waits until a node with the label and a click action exists, then clicks the first such
        // node in tree order.
        awaitUntil { nodes(activity).any { label in labels(it) && SemanticsActions.OnClick in it.config } }
        nodes(activity).first { label in labels(it) && SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        awaitUntil { true }
    }

    /** Types [text] into the [index]th text field (counted from the last when negative). */
    fun type(activity: Activity, index: Int, text: String) {
        // Waits until there are more than index fields.
        awaitUntil { nodes(activity).count { SemanticsActions.SetText in it.config } > index }
        val fields = nodes(activity).filter { SemanticsActions.SetText in it.config }
        // A negative index counts back from the end: with three fields, -1 gives fields.size - 1 =
        // 2, the last one.
        fields[if (index < 0) fields.size + index else index].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        awaitUntil { true }
    }
}
