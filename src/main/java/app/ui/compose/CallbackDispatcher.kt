/*
 * Packs many small no-argument callbacks into one function object. kind is fixed at construction
 * and picks the branch that invoke runs. Each branch casts the receiver kept by
 * FunctionReferenceImpl to the type it needs, so a receiver of another type throws
 * ClassCastException. Most branches call one method on that receiver and return Unit; kind 0
 * returns a content-capture session wrapper or null, and kind 9 returns the reader's web view.
 * Kind 7 sends focus events to nodes held in its receiver's collections and then empties them, and
 * any kind outside 0 to 14 collapses a PanelController.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.util.Log
import android.view.View
import android.view.contentcapture.ContentCaptureSession
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.internal.throwIllegalStateException
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.TailModifierNode
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.platform.coreshims.ContentCaptureSessionCompat
import androidx.compose.ui.platform.coreshims.ViewCompatShims
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ads.AppOpenAdManager
import androidx.activity.OnBackPressedDispatcher
import bookmark.BookmarkFileAction
import browser.BrowserStartupJob
import com.ixnora.home.activity.BrowserActivity
import com.yandex.mobile.ads.appopenad.AppOpenAd
import java.lang.ref.Reference
import java.util.Objects
import panel.PanelController
import reader.ReadAloudDialog
import reader.ReaderFragment
import reader.ReaderLoadJob
import app.dictionary.ReadingState
import app.dictionary.TtsType
import app.dictionary.SpeechViewModel as TtsViewModel
import app.search2.ToastHelper.showToast

/**
 * Every constructor argument except kind goes unchanged to FunctionReferenceImpl; invoke reads
 * only kind and receiver.
 */
class CallbackDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    @JvmField val kind: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        val a = Unit
        when (kind) {
            0 -> {
                val receiver = this.receiver as View
                val i = Build.VERSION.SDK_INT
                // The capture flag is set only from API 30, while the session lookup runs from API
                // 29. On API 29 the session is wrapped without the flag, and below 29 the result
                // is null.
                if (i >= 30) ViewCompatShims.setImportantForContentCapture(receiver, 1)
                return if (i >= 29) {
                    val session: ContentCaptureSession? = receiver.contentCaptureSession
                    // Also null when the view has no session, so null is possible on every API
                    // level.
                    if (session != null) ContentCaptureSessionCompat.toContentCaptureSessionCompat(session, receiver) else null
                } else null
            }

            1 -> {
                val receiver = this.receiver as AppOpenAdManager
                Objects.toString(receiver.activityReference)
                val activityRef: Reference<*>? = receiver.activityReference
                // With no reference or a collected activity, nothing is shown or loaded.
                if (activityRef != null) {
                    val activity = activityRef.get() as Activity?
                    if (activity != null) {
                        val ad: AppOpenAd? = receiver.appOpenAd
                        if (ad != null) {
                            ad.setAdEventListener(receiver.adEventListener)
                            ad.show(activity)
                        } else if (receiver.isLoadingAd.compareAndSet(false, true)) {
                            // Reached only when no ad is held. compareAndSet lets only the caller
                            // that flips isLoadingAd from false to true start a load, so repeated
                            // calls during a pending load do nothing.
                            receiver.adLoader.loadAd(receiver.adRequestConfiguration)
                        }
                    }
                }
                return a
            }

            2 -> {
                val receiver = this.receiver as BrowserActivity
                receiver.openTabSwitcher()
                return a
            }

            3 -> {
                val receiver = this.receiver as BrowserActivity
                // The job runs in the activity's lifecycleScope, so it is cancelled when that
                // lifecycle is destroyed; invoke returns without waiting for it.
                receiver.lifecycleScope.launch(block = BrowserStartupJob(receiver, null))
                return a
            }

            4 -> {
                val receiver = this.receiver as BrowserActivity
                receiver.bookmarkManager
                val dialogManager = receiver.dialogManager
                val createLauncher = receiver.createBookmarkFileLauncher
                val openLauncher = receiver.openBookmarkFileLauncher
                dialogManager.showBookmarkFileDialog(
                    BookmarkFileAction(createLauncher, 0),
                    BookmarkFileAction(openLauncher, 1),
                )
                return a
            }

            // Kinds 5 and 6 run identical code.
            5 -> {
                (receiver as OnBackPressedDispatcher).onBackPressed()
                return a
            }

            6 -> {
                (receiver as OnBackPressedDispatcher).onBackPressed()
                return a
            }

            7 -> {
                // Events go only to nodes stored in d. c is checked for the focus target, and at
                // the end c and d are both cleared and e is set to false, whichever path runs.
                val receiver = this.receiver as j0.g_2
                val root = receiver.a
                // Three paths follow: a null target sends Inactive to every node in d, an attached
                // target walks its ancestors first, and an unattached target sends no events.
                val hovered = root.activeFocusTargetNode
                val disposed = FocusStateImpl.Inactive
                val exiting = receiver.c
                val focused = receiver.d
                if (hovered == null) {
                    val elements = focused.elements
                    val metadata = focused.metadata
                    // Each Long in metadata covers eight slots, one byte per slot, and its last
                    // entry is not scanned; with a size below 2 the scan is skipped.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var groupIndex = 0
                        while (true) {
                            // Each metadata byte below 0x80 marks an occupied slot.
                            var word = metadata[groupIndex]
                            if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                // count is 8 before lastIndex and 7 at lastIndex, because
                                // (groupIndex - lastIndex).inv() turns negative only when the two
                                // are equal. For example, metadata size 3 gives lastIndex 1, so
                                // group 0 visits elements 0 to 7 and group 1 visits elements 8 to
                                // 14.
                                val count = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                                for (slot in 0 until count) {
                                    // The low byte of word belongs to the current slot; the shift
                                    // by 8 below moves the next slot's byte into place.
                                    if ((word and 0xFFL) < 128L) {
                                        (elements[(groupIndex shl 3) + slot] as FocusEventModifierNode).onFocusEvent(disposed)
                                    }
                                    word = word shr 8
                                }
                                if (count != 8) break
                            }
                            if (groupIndex == lastIndex) break
                            groupIndex++
                        }
                    }
                } else if (hovered.isAttached) {
                    // invalidateFocus runs before focusState is read on the next line, so the
                    // state that is sent reflects any change it makes.
                    if (exiting.contains(hovered)) hovered.invalidateFocus()
                    val focusState = hovered.focusState
                    // The walk requires the target's node to be attached; otherwise it throws
                    // IllegalStateException before any event is sent.
                    if (!hovered.node.isAttached) throwIllegalStateException("visitAncestors called on an unattached node")
                    var node: Modifier.Node? = hovered.node
                    var layoutNode: LayoutNode? = hovered.requireLayoutNode()
                    var activeCount = 0
                    while (layoutNode != null) {
                        // A layout node whose head aggregateChildKindSet shares no bit with 0x1400
                        // is skipped whole, and the walk moves on to its parent.
                        if (((layoutNode.nodes.head as Modifier.Node).aggregateChildKindSet and 0x1400) != 0) {
                            while (node != null) {
                                val mask = node.kindSet
                                if ((mask and 0x1400) != 0) {
                                    // Event nodes met while activeCount is 0 or 1 get the target's
                                    // focusState. Once a second node with bit 0x400 has been
                                    // counted, including the current one, they get ActiveParent.
                                    if ((mask and 0x400) != 0) activeCount += 1
                                    if (node is FocusEventModifierNode && focused.contains(node)) {
                                        when {
                                            activeCount <= 1 -> node.onFocusEvent(focusState)
                                            else -> node.onFocusEvent(FocusStateImpl.ActiveParent)
                                        }
                                        // Removal keeps the sweep below from also sending this
                                        // node Inactive.
                                        focused.remove(node)
                                    }
                                }
                                // Climbs the current modifier chain. When the chain ends, the
                                // outer loop resumes from the parent layout node's tail, and both
                                // loops stop once the root has no parent.
                                node = node.parent
                            }
                        }
                        layoutNode = layoutNode.parent
                        node = layoutNode?.nodes?.tail as TailModifierNode?
                    }

                    // Nodes left in d were not on the target's ancestor path, and they get
                    // Inactive through the same group scan as the null-target path.
                    val focusedNodes = focused.elements
                    val metadata = focused.metadata
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var groupIndex = 0
                        while (true) {
                            var word = metadata[groupIndex]
                            if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                val count = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                                for (slot in 0 until count) {
                                    if ((word and 0xFFL) < 128L) {
                                        (focusedNodes[(groupIndex shl 3) + slot] as FocusEventModifierNode).onFocusEvent(disposed)
                                    }
                                    word = word shr 8
                                }
                                if (count != 8) break
                            }
                            if (groupIndex == lastIndex) break
                            groupIndex++
                        }
                    }
                }
                // Checked on all three paths after the events are sent. Owner focus is cleared
                // when no target remains or the root focus node is Inactive.
                if (root.activeFocusTargetNode == null || root.rootFocusNode.focusState == disposed) root.clearOwnerFocus()
                exiting.clear()
                // Emptied even on the unattached path, so those nodes get no focus event.
                focused.clear()
                receiver.e = false
                return a
            }

            8 -> {
                val receiver = this.receiver as ReaderFragment
                receiver.lifecycleScope.launch(block = ReaderLoadJob(receiver, null))
                return a
            }

            9 -> {
                val receiver = this.receiver as ReaderFragment
                return receiver.webView
            }

            10 -> {
                val receiver = this.receiver as TtsViewModel
                // Does nothing with the SYSTEM engine; otherwise toggles mediaPlayer between pause
                // and start.
                if (receiver.engineType != TtsType.SYSTEM) {
                    try {
                        val player: MediaPlayer = receiver.mediaPlayer
                        if (player.isPlaying) {
                            // statusState is set before pause or start runs. If that call throws,
                            // the new state stays, while the catch logs the error and resets the
                            // player without rethrowing.
                            receiver.statusState.value = ReadingState.PAUSED
                            player.pause()
                        } else {
                            receiver.statusState.value = ReadingState.PLAYING
                            player.start()
                        }
                    } catch (e: Exception) {
                        Log.e("TtsViewModel", "pauseOrResume: ${e.message}")
                        receiver.mediaPlayer.reset()
                    }
                }
                return a
            }

            11 -> {
                val receiver = this.receiver as ReadAloudDialog
                val activity = receiver.requireActivity()
                // The intent targets the activity's own class with the read-aloud action, and the
                // toast is shown once startActivity returns.
                val intent = Intent(activity, activity.javaClass)
                intent.action = "action_read_aloud"
                activity.startActivity(intent)
                showToast(receiver.requireContext(), com.ixnora.home.R.string.read_aloud_started)
                return a
            }

            12 -> {
                (receiver as ReadAloudDialog).dismiss()
                return a
            }

            13 -> {
                (receiver as TtsViewModel).playNext()
                return a
            }

            14 -> {
                (receiver as TtsViewModel).playPrevious()
                return a
            }

            else -> {
                (receiver as PanelController).setExpanded(false)
                return a
            }
        }
    }
}
