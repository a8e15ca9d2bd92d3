/*
 * Runs one of seven actions chosen by mode, each using the int source as its argument. Mode 3 maps
 * focus-change values to calls on an audio holder and its optional controller. Mode 5 moves a side
 * sheet's view to a state, and the last branch restores a floating item's saved position and keeps
 * its view inside the parent.
 */
package app.handlers

import android.view.View
import app.floating.ItemHolder
import app.util.StringHelper
import app.view.DeferredTask
import com.google.android.material.sidesheet.SideSheetBehavior
import java.util.function.IntConsumer
import yads.qp2
import yads.wk

class TaskRunnable(private val source: Int, private val mode: Int, private val target: Any) : Runnable {
   /**
    * This constructor fixes mode 6, which reaches the floating-item branch.
    */
   constructor(source: Int, target: ItemHolder) : this(source, 6, target)

   override fun run() {
      when (mode) {
         0 -> (target as qp2).a(source)
         1 -> {
            val session = target as wk
            session.a(source)
         }
         2 -> (target as IntConsumer).accept(source)
         3 -> {
            val audio = (target as j2.b_2).b

            when (source) {
               -3, -2 -> {
                  // A value of -2 maps to 2 and -3 maps to 4, so -3 only calls audio.b(4), while
                  // -2 first notifies the controller with (0,1) and then calls audio.b(3).
                  val duckingState = if (source == -2) 2 else 4

                  if (duckingState != 2) {
                     audio.b(4)
                  } else {
                     val sessionRef = audio.c
                     // A null session skips only the controller call; the audio state update still
                     // runs.
                     if (sessionRef != null) {
                        val controller = sessionRef.a
                        controller.N(0, 1, controller.B())
                     }

                     audio.b(3)
                  }
               }
               -1 -> {
                  val sessionRef = audio.c
                  if (sessionRef != null) {
                     val controller = sessionRef.a
                     controller.N(-1, 2, controller.B())
                  }

                  // On -1, the controller gets (-1,2), then audio.a() runs before audio.b(1).
                  audio.a()
                  audio.b(1)
               }
               1 -> {
                  // On 1, the state is set to 2 before the controller is told (1,1); any other
                  // value is only logged.
                  audio.b(2)

                  val sessionRef = audio.c
                  if (sessionRef != null) {
                     val controller = sessionRef.a
                     controller.N(1, 1, controller.B())
                  }
               }
               else -> StringHelper.logValue(source, "Unknown focus change type: ", "AudioFocusManager")
            }
         }
         4 -> (target as r1.b_2).h(source)
         5 -> {
            val behavior = target as SideSheetBehavior<*>
            val viewRef = behavior.p.get() as View?
            if (viewRef != null) {
               behavior.y(viewRef, source, false)
            }
         }
         else -> {
            val details = target as ItemHolder
            val info = details.positions()
            // A source of 1 selects the portrait position; any other value selects landscape.
            val point = if (source == 1) info.portraitPosition() else info.landscapePosition()

            val root = details.view
            // A point with either coordinate 0, such as (0,120), is not restored; a posted move
            // runs later, after the clamping below.
            if (point.x != 0 && point.y != 0) {
               root.post(DeferredTask(details, 1, point))
            }

            // The parent must be a View, or this cast throws.
            val parentLayout = root.parent as View

            val maxWidth = parentLayout.width
            val maxHeight = (root.parent as View).height

            // keep the view inside its parent
            if (root.x < 0.0F) {
               root.x = 0.0F
            }

            if (root.y < 0.0F) {
               root.y = 0.0F
            }

            // With a parent width of 1080, a view 300 wide at x 900 is moved to 780. A view wider
            // than its parent ends with a negative x, because this check runs last.
            if (root.x + root.width > maxWidth.toFloat()) {
               root.x = maxWidth.toFloat() - root.width.toFloat()
            }

            if (root.y + root.height > maxHeight.toFloat()) {
               root.y = maxHeight.toFloat() - root.height.toFloat()
            }
         }
      }
   }
}
