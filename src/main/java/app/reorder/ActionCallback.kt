/*
 * Runs one of nine callbacks chosen by kind, taking its input from p1 and its context from
 * captured, arg1 and arg2. The branches cover a drop-target test for reorderable lists, a filter
 * switch, Compose list and grid builders, a link context menu, a highlight list, registering a
 * saveable state registry, opening a URI with an automatic bookmark, and submitting typed text.
 * Every branch casts to fixed types, so a mismatched callback fails with ClassCastException only
 * when invoked.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reorder

import app.browser.BrowserUtils
import app.browser.UriOpener
import app.data.AppConfig
import app.dialog.ContextMenuDialog
import app.epub.Bookmark
import app.epub.BookmarkManager
import app.util.InputPrompt
import app.util.InputTask

import app.ui2.BrowserActionLambda
import app.ui2.HeaderLambda
import app.ui2.HighlightHandler
import app.ui2.HighlightListLambda
import app.ui2.ListItemLambda
import app.ui2.TextInputHandler

import android.graphics.Point
import android.net.Uri

import com.ixnora.home.activity.BrowserActivity

import io.github.edsuns.adfilter.Filter
import io.github.edsuns.adfilter.FilterViewModel
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.toSize
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.state.StateHolder
import sh.calvin.reorderable.LazyCollectionItemInfo as ReorderableItemInfo

/** Single-argument callback with three captured values; [kind] selects the behaviour. */
class ActionCallback(@JvmField val captured: Any?, @JvmField val arg1: Any?, @JvmField val arg2: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // An item qualifies only when shouldItemMove accepts the pair of rectangles, its
                // key is in state.r and the extra predicate agrees; the && chain stops early, so
                // the predicate runs only for items that pass the first two tests.
                val item = p1 as ReorderableItemInfo<*>; val state = captured as ReorderableLazyCollectionState; val draggingItemRect = arg1 as Rect; val additionalPredicate = arg2 as Function1<Any?, Any?>
                // The rectangle comes from the item's offset and size: an item at offset (0, 120)
                // sized 300 by 60 covers (0, 120) to (300, 180).
                val offset = item.offset; val itemRect = Rect(Offset(offset.x.toFloat(), offset.y.toFloat()), item.size.toSize())
                return state.shouldItemMove.invoke(draggingItemRect, itemRect) && item.key in state.r && (additionalPredicate.invoke(item) as Boolean)
            }
            1 -> {
                val checked = p1 as Boolean; val checkedState = captured as MutableState<Any?>; val onToggle = arg1 as Function2<Filter, Boolean, Unit>; val filter = arg2 as Filter
                // The switch state is written before onToggle runs, so the switch shows the new
                // value whatever the callback then does.
                checkedState.value = checked; onToggle.invoke(filter, checked)
                return Unit
            }
            2 -> {
                val scope = p1 as LazyListScope; val filters = captured as MutableState<*>; val onDelete = arg1 as SwitchCallback; val viewModel = arg2 as FilterViewModel
                // Only the map's values are kept, in its iteration order; the copy fixes the count
                // and the indexes the item content reads.
                val list = ((filters.value as Map<*, *>).values).toList(); val size = list.size
                val itemContent = ListItemLambda(list, onDelete, viewModel, 0)
                scope.items(size) { itemContent.Content(it) }
                return Unit
            }
            3 -> {
                val linkTitle = p1 as String; val linkUrl = captured as String; val extraUrl = arg1 as String; val activity = arg2 as BrowserActivity
                // A blank link title falls back to the URL, and the menu is told whether an extra
                // URL and selected text exist.
                val title = if (linkTitle.isBlank()) linkUrl else linkTitle; val hasExtraUrl = !extraUrl.isBlank(); val hasText = !activity.selectionMenu().getText().isBlank()
                // The last touch event must already be set, or !! throws; raw screen coordinates
                // are truncated, so 412.7 becomes 412.
                val touchEvent = activity.lastTouchEvent!!; val point = Point(touchEvent.rawX.toInt(), touchEvent.rawY.toInt())
                val action = BrowserActionLambda(activity, title, linkUrl, extraUrl, 0); val menu = ContextMenuDialog(linkUrl, hasExtraUrl, hasText, point, action); activity.contextMenuDialog = menu; activity.contextMenuShown = true
                menu.show(activity.supportFragmentManager, "contextMenu")
                return Unit
            }
            4 -> {
                val scope = p1 as LazyListScope; val articleName = captured as MutableState<*>; val highlights = arg1 as MutableState<*>; val handler = arg2 as HighlightHandler
                // One header item comes first, then one item per highlight, counted from the list
                // at this moment.
                scope.item(content = HeaderLambda(articleName, 1)); val size = (highlights.value as List<*>).size; scope.items(size, itemContent = HighlightListLambda(handler, highlights))
                return Unit
            }
            5 -> {
                p1 as DisposableEffectScope
                val holder = captured as StateHolder; val key = arg1!!
                // A repeated key throws before any state changes; otherwise the key's saved state
                // is removed and the given registry is stored under it.
                if (holder.registries.contains(key)) throw IllegalArgumentException("Key $key was used multiple times ")
                holder.savedStates.remove(key)
                val registries = holder.registries; val registry = arg2 as SaveableStateRegistry
                registries.set(key, registry)
                return b0.d_2(holder, key, registry, 0)
            }
            6 -> {
                val title = p1 as String; val activity = captured as BrowserActivity; val uri = arg1 as Uri
                // The URI is opened first; a bookmark is added only if none has exactly the same
                // URL string, so a URL differing only by a trailing slash is added again.
                UriOpener.open(activity, uri)
                val url = uri.toString(); val configLazy = (arg2 as BookmarkManager).configLazy
                val bookmarks = ((configLazy as Lazy<*>).value as AppConfig).bookmarks
                for (bookmark in bookmarks) {
                    if ((bookmark as Bookmark).url == url) return Unit
                }
                val config = (configLazy.value as AppConfig)
                val bookmark = Bookmark(title, url)
                val updated = config.bookmarks.toMutableList(); updated.add(bookmark)
                config.bookmarks = updated
                return Unit
            }
            7 -> {
                val scope = p1 as LazyGridScope; val albumList = captured as List<*>; val closeAction = arg2 as Function1<Any?, Any?>; val onClick = arg1 as Function1<Any?, Any?>
                val size = albumList.size
                // arg1 holds onClick and arg2 closeAction, yet ListItemLambda receives closeAction
                // first.
                val itemContent = ListItemLambda(albumList, closeAction, onClick, 1); scope.items(size) { itemContent.Content(it) }
                return Unit
            }
            else -> {
                val text = p1 as String; val prompt = captured as InputPrompt; val handler = arg2 as TextInputHandler
                val dispatcher = Dispatchers.Main; val dialog = arg1 as AlertDialog
                (prompt.scope as LifecycleCoroutineScope).launch(dispatcher) { InputTask(dialog, handler, text, null).invoke(this) }
                // launch returns at once, so this runs before the input task has finished.
                BrowserUtils.onTextSubmitted()
                return Unit
            }
        }
    }

    /**
     * Kind 7 constructor: stores onClick in arg1 and closeAction in arg2, the reverse of the
     * parameter order.
     */
    constructor(albumList: List<*>, closeAction: Function1<*, *>, onClick: Function1<*, *>) : this(albumList, onClick, closeAction, 7)
}
