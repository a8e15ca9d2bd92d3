/*
 * Packs many unrelated two-argument callbacks into one Function2 class, where the integer kind
 * fixed at construction picks the branch of invoke that runs and the target is cast to whatever
 * receiver that branch needs. Branches cover rectangle hit tests, Compose runtime bookkeeping,
 * snapshot change fan-out, ad filter toggling, launching translation, validating saved lists, HTTP
 * auth, list reordering and bookmark menus. The class holds only its two vals, so calls share no
 * state beyond what the target objects keep. A target of the wrong type fails with a
 * ClassCastException at its first cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch

import android.graphics.Point
import android.graphics.RectF
import android.webkit.HttpAuthHandler
import androidx.collection.MutableScatterSet
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.collection.ScatterSetWrapper
import androidx.compose.runtime.composeRuntimeError
import androidx.compose.runtime.snapshots.ReaderKind
import androidx.compose.runtime.snapshots.StateObjectImpl
import androidx.compose.ui.graphics.toComposeRect
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.bookmarks.BookmarkContextMenu
import app.bookmarks.BookmarkFragment
import app.bookmarks.BrowserSettingsFragment
import app.dictionary.Api
import app.handlers.ViewConfig
import app.reorder.ActionMenuHandler
import app.reorder.ActionModeCallback
import app.util.Bookmark
import app.web.BrowserHostOwner
import app.ui2.BrowserTranslateCoroutine
import com.ixnora.home.activity.BrowserActivity
import io.github.edsuns.adfilter.Filter
import io.github.edsuns.adfilter.FilterViewModel
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch
import S.F0

// Shared two-argument callback: [kind] selects the behaviour, [target] is the captured receiver.
class DispatchLambda(
  val kind: Int,
  val target: Any?,
) : Function2<Any?, Any?, Any?> {

  /**
   * Wraps a function so that invoke runs the kind 6 branch, which calls it and then checks each
   * item it returns.
   */
  constructor(save: Function2<*, *, *>) : this(6, save)

  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?, p2: Any?): Any? {
    // Any kind outside 0 to 11 falls to the final branch and opens the bookmark menu.
    when (kind) {
      0 -> {
        val rect1 = (p1 as RectF).toComposeRect()
        val rect2 = (p2 as RectF).toComposeRect()
        // Mode 16 tests overlap. Any other mode tests whether the first rectangle's center lies in
        // the second, so a rectangle partly outside still matches if its center is inside.
        return when ((target as ViewConfig).mode) {
          16 -> rect1.overlaps(rect2)
          else -> rect2.contains(rect1.center)
        }
      }
      1 -> {
        val dispatcher = target as a0.m_2
        // These checks are not exclusive: a value implementing several of these types goes through
        // each matching step in turn.
        if (p2 is ComposeNodeLifecycleCallback) {
          var releasing = dispatcher.h
          // The set is created on first use and stored back, so later calls reuse it.
          if (releasing == null) {
            releasing = MutableScatterSet()
            dispatcher.h = releasing
          }
          releasing.plusAssign(p2)
          dispatcher.leaving.add(p2)
        }
        if (p2 is RememberObserverHolder) {
          dispatcher.d(p2)
        }
        (p2 as? RecomposeScopeImpl)?.release()
        return Unit
      }
      2 -> {
        val recomposer = target as F0
        val changed = p1 as Set<*>
        // Invalidations are collected under the lock, but the returned continuation is resumed
        // only after the lock is released, so resumed code never runs while holding it.
        val continuation = synchronized(recomposer.b) {
          // Below Idle nothing is recorded and null is returned, so nothing is resumed.
          if ((recomposer.t.value as Recomposer.State) >= Recomposer.State.Idle) {
            val invalidations = recomposer.g
            if (changed is ScatterSetWrapper<*>) {
              // Walks the occupied slots of the scatter set, eight metadata bytes per group.
              val scatter = changed.set
              val elements = scatter.elements
              val metadata = scatter.metadata
              // With metadata of size 2, lastIndex is 0 and only group 0 is read, with 7 slots.
              val lastIndex = metadata.size - 2
              if (lastIndex >= 0) {
                var group = 0
                while (true) {
                  var slots = metadata[group]
                  // In androidx.collection, a byte with its high bit clear marks a full slot; this
                  // test skips a group only when every byte marks an empty or deleted slot.
                  if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // Count is 8 for each group before the last and 7 for the last: the inverted
                    // difference is non-negative and shifts to 0 while group is below lastIndex,
                    // but at group == lastIndex it is -1 and shifts to 1.
                    val count = 8 - ((group - lastIndex).inv() ushr 31)
                    for (slot in 0 until count) {
                      if ((slots and 0xffL) < 128L) {
                        val element = elements[(group shl 3) + slot]
                        // Non-state elements are always kept; state objects are kept only when a
                        // composition has read them.
                        if (element !is StateObjectImpl || element.isReadIn(ReaderKind.Composition)) {
                          invalidations.add(element!!)
                        }
                      }
                      // Shifting right by one byte brings the next slot's metadata into the low
                      // byte.
                      slots = slots shr 8
                    }
                    // Only the last group has fewer than 8 slots, so this ends the scan after it.
                    if (count != 8) {
                      break
                    }
                  }
                  if (group == lastIndex) {
                    break
                  }
                  group++
                }
              }
            } else {
              // Plain sets get the same filter through ordinary iteration.
              for (element in changed) {
                if (element is StateObjectImpl && !element.isReadIn(ReaderKind.Composition)) {
                  continue
                }
                invalidations.add(element!!)
              }
            }
            recomposer.t()
          } else {
            null
          }
        }
        (continuation as CancellableContinuation<Unit>?)?.resumeWith(Result.success(Unit))
        return Unit
      }
      3 -> {
        val changed = p1 as Set<*>
        if (changed is ScatterSetWrapper<*>) {
          // Walks the occupied slots of the scatter set, eight metadata bytes per group.
          val scatter = changed.set
          val elements = scatter.elements
          val metadata = scatter.metadata
          val lastIndex = metadata.size - 2
          if (lastIndex >= 0) {
            var group = 0
            while (true) {
              var slots = metadata[group]
              // Same group scan as in the composition branch, but here it stops at the first
              // element that qualifies.
              if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                val count = 8 - ((group - lastIndex).inv() ushr 31)
                for (slot in 0 until count) {
                  if ((slots and 0xffL) < 128L) {
                    val element = elements[(group shl 3) + slot]
                    // The first qualifying element forwards the whole set once and stops. Elements
                    // of StateObjectImpl count only when read in a snapshot flow.
                    if (element !is StateObjectImpl || element.isReadIn(ReaderKind.SnapshotFlow)) {
                      (target as SendChannel<Any?>).trySend(changed)
                      return Unit
                    }
                  }
                  slots = slots shr 8
                }
                if (count != 8) {
                  break
                }
              }
              if (group == lastIndex) {
                break
              }
              group++
            }
          }
          return Unit
        }
        // An empty plain set sends nothing.
        if (changed.isEmpty()) {
          return Unit
        }
        // trySend does not suspend, so the set is offered at most once and the callback returns
        // right away whether or not the channel took it.
        for (element in changed) {
          if (element is StateObjectImpl && !element.isReadIn(ReaderKind.SnapshotFlow)) {
            continue
          }
          (target as SendChannel<Any?>).trySend(changed)
          return Unit
        }
        return Unit
      }
      4 -> {
        val filter = p1 as Filter
        val enabled = p2 as Boolean
        val filterViewModel = target as FilterViewModel
        val id = filter.id
        val filters = filterViewModel.filters
        val existing = filters.value[id]
        if (existing != null) {
          // A filter is enabled only if both the request and its downloaded rules allow it.
          // Unknown ids are ignored.
          val enable = enabled && existing.hasDownloaded()
          // Nothing is written when the filter already has the wanted state, so repeated calls do
          // not republish the map.
          if (existing.isEnabled != enable) {
            if (enable) {
              filterViewModel.setFilterEnabled(existing.id, true)
            } else {
              filterViewModel.setFilterEnabled(existing.id, false)
            }
            // Assigning a fresh copy means readers of filters receive a new map instance after the
            // toggle.
            val updated = filters.value.toMutableMap()
            filters.value = updated
          }
        }
        return Unit
      }
      5 -> {
        val api = p1 as Api
        val webView = p2 as BrowserHostOwner
        val activity = target as BrowserActivity
        // The coroutine runs in the activity's lifecycle scope and is cancelled when that
        // lifecycle is destroyed.
        activity.lifecycleScope.launch(
          block = BrowserTranslateCoroutine(webView, api, activity, null) as suspend CoroutineScope.() -> Unit,
        )
        return Unit
      }
      6 -> {
        val scope = p1 as b0.b_2
        // The wrapped function turns the scope and value into a list, and each non-null item must
        // then pass canBeSaved whenever the scope supplies a checker.
        val split = (target as Function2<Any?, Any?, Any?>).invoke(scope, p2) as List<Any?>
        val size = split.size
        for (index in 0 until size) {
          val rawValue = split[index]
          if (rawValue != null) {
            val validator = scope.c
            if (validator != null && !validator.canBeSaved(rawValue)) {
              throw IllegalArgumentException("item at index $index can't be saved: $rawValue")
            }
          }
        }
        // An empty result maps to null; otherwise a new ArrayList is returned, so [a, null, b]
        // checks a and b and comes back as a three-item copy.
        return if (split.isNotEmpty()) ArrayList(split) else null
      }
      7 -> {
        // With a null handler the credentials are dropped and the call still returns Unit.
        val username = p1 as String
        val password = p2 as String
        (target as HttpAuthHandler?)?.proceed(username, password)
        return Unit
      }
      8 -> {
        val notifications = p1 as Set<*>
        while (true) {
          val observer = target as c0.s_2
          val pending = observer.b
          val state = pending.get()
          // Merges new notifications with whatever is pending. If nothing is pending, the set
          // itself is stored. A pending set becomes a two-item list, and a pending list grows by
          // one. For sets A, B and C in turn, this gives A, then [A, B], then [A, B, C].
          val update: Collection<*> = if (state == null) {
            notifications
          } else if (state is Set<*>) {
            listOf(state, notifications)
          } else if (state is List<*>) {
            state + listOf(notifications)
          } else {
            // Any other pending value is rejected as a runtime error.
            composeRuntimeError("Unexpected notification")
          }
          // The swap is retried while the pending reference is unchanged. Once another thread
          // replaces it, the outer loop rebuilds the update from the new value so no set is lost.
          do {
            if (pending.compareAndSet(state, update)) {
              // The follow-up call through the observer happens only after a successful swap.
              if (observer.c()) {
                (observer.a as Function1<Any?, Any?>).invoke(ActionMenuHandler(20, observer))
              }
              return Unit
            }
          } while (pending.get() === state)
        }
      }
      9 -> {
        // Nothing happens when the owner has no page listener.
        val title = p1 as String
        val url = p2 as String
        (target as BrowserHostOwner).pageListener?.onTitleReceived(title, url)
        return Unit
      }
      10 -> {
        val from = p1 as Int
        val to = p2 as Int
        val list = target as MutableState<Any?>
        // The list is copied and the copy assigned, so the state holder sees a new value. For
        // example, [a, b, c] with from 0 and to 2 becomes [b, c, a], since the insert index
        // applies after the removal. An index outside the list throws IndexOutOfBoundsException.
        val mutableList = (list.value as Collection<Any?>).toMutableList()
        mutableList.add(to, mutableList.removeAt(from))
        list.value = mutableList
        return Unit
      }
      11 -> {
        val username = p1 as String
        val password = p2 as String
        val dialog = target as BrowserSettingsFragment
        (dialog.loginAction as DispatchLambda).invoke(username, password)
        dialog.dismiss()
        return Unit
      }
      else -> {
        val bookmark = p1 as Bookmark
        val offset = p2 as Point
        val fragment: Fragment = target as BookmarkFragment
        val actionModeCallback = ActionModeCallback(fragment, 16, bookmark)
        val dialog = BookmarkContextMenu(bookmark, true, offset, actionModeCallback)
        // The menu is attached to the fragment's child fragment manager under a fixed tag, so it
        // is tied to that fragment's lifecycle.
        dialog.show(fragment.childFragmentManager, "bookmark_context_menu")
        return Unit
      }
    }
  }
}
