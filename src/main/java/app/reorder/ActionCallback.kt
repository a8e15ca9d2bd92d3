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

/** Single-argument callback with three captured values; [kind] selects the behaviour. */
class ActionCallback(@JvmField val captured: Any?, @JvmField val arg1: Any?, @JvmField val arg2: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val item = p1 as ReorderableItemInfo; val state = captured as ReorderableLazyCollectionState; val draggingItemRect = arg1 as k0.c_2; val additionalPredicate = arg2 as Function1<Any?, Any?>
                // The high 32 bits give the first coordinate and the low 32 bits the second. For
                // example, (3L shl 32) or 7 gives (3, 7), and a low half of 0xFFFFFFFF becomes -1.
                val offset = item.d(); val itemRect = i7.z_2.g(i7.r_2.n((offset shr 32).toInt(), (offset and 0xFFFFFFFFL).toInt()), A8.e_2.N(item.e()))
                // Because && short-circuits, additionalPredicate runs only when the rect test and
                // the state.r check both pass.
                return (state.i.invoke(draggingItemRect, itemRect) as Boolean) && item.c() in state.r && (additionalPredicate.invoke(item) as Boolean)
            }
            1 -> {
                val checked = p1 as Boolean; val checkedState = captured as S.f0_2; val onToggle = arg1 as Function2<Filter, Boolean, Unit>; val filter = arg2 as Filter
                // The checked state is updated before onToggle sees the new value.
                checkedState.value = checked; onToggle.invoke(filter, checked)
                return Unit
            }
            2 -> {
                val scope = p1 as A.j; val filters = captured as S.f0_2; val onDelete = arg1 as SwitchCallback; val viewModel = arg2 as G6.m_2
                val list = M6.n_2.O0((filters.value as Map<*, *>).values); val size = list.size
                val itemContent = ListItemLambda(list, onDelete, viewModel, 0)
                A.j.n(scope, size, a0.g_2(-1495118701, itemContent, true))
                return Unit
            }
            3 -> {
                val linkTitle = p1 as String; val linkUrl = captured as String; val extraUrl = arg1 as String; val activity = arg2 as BrowserActivity
                // When n0 holds for the link title, the link URL is used as the title instead.
                val title = (if (i7.q_2.n0(linkTitle)) linkUrl else linkTitle).toString(); val hasExtraUrl = !i7.q_2.n0(extraUrl); val hasText = !i7.q_2.n0(activity.getPageInfo().getText())
                // lastTouchEvent must be set, or !! throws. The menu is placed at the raw screen
                // position, truncated to whole pixels.
                val touchEvent = activity.lastTouchEvent!!; val point = Point(touchEvent.rawX.toInt(), touchEvent.rawY.toInt())
                val action = BrowserActionLambda(activity, title, linkUrl, extraUrl, 0); val menu = ContextMenuDialog(linkUrl, hasExtraUrl, hasText, point, action); activity.contextMenuDialog = menu; activity.contextMenuShown = true
                menu.F(activity.g(), "contextMenu")
                return Unit
            }
            4 -> {
                val scope = p1 as A.j; val articleName = captured as S.f0_2; val highlights = arg1 as S.f0_2; val handler = arg2 as HighlightHandler
                A.j.m(scope, a0.g_2(-1252577769, HeaderLambda(articleName, 1), true)); val size = (highlights.value as List<*>).size; A.j.n(scope, size, a0.g_2(-1142128850, HighlightListLambda(handler, highlights), true))
                return Unit
            }
            5 -> {
                p1 as S.L_2
                val holder = captured as b0.e_2; val key = arg1
                // A reused key throws before anything is removed or registered.
                if (holder.c.b(key)) throw IllegalArgumentException(("Key $key was used multiple times ").toString())
                holder.b.remove(key)
                val registries = holder.c; val registry = arg2 as b0.j
                registries.m(key, registry)
                return b0.d_2(holder, key, registry, 0)
            }
            6 -> {
                val title = p1 as String; val activity = captured as BrowserActivity; val uri = arg1 as Uri
                UriOpener.open(activity, uri, true, 4)
                val url = uri.toString(); val configLazy = (arg2 as BookmarkManager).configLazy
                val bookmarks = ((configLazy as Lazy<*>).value as AppConfig).bookmarks
                // The uri is opened before this check, so an already bookmarked url is still
                // opened and no bookmark is added.
                for (bookmark in bookmarks) {
                    if ((bookmark as Bookmark).url == url) return Unit
                }
                val config = (configLazy.value as AppConfig)
                val bookmark = Bookmark(title, url)
                // The appended list is assigned back to config.bookmarks.
                val updated = M6.n_2.Q0(config.bookmarks); updated.add(bookmark)
                config.bookmarks = updated
                return Unit
            }
            7 -> {
                val scope = p1 as B.m_2; val albumList = captured as List<*>; val closeAction = arg2 as Function1<Any?, Any?>; val onClick = arg1 as Function1<Any?, Any?>
                val size = albumList.size
                B.m_2.n(scope, size, a0.g_2(793951109, ListItemLambda(albumList, closeAction, onClick, 1), true))
                return Unit
            }
            else -> {
                val text = p1 as String; val prompt = captured as InputPrompt; val handler = arg2 as TextInputHandler
                val dispatcher = q7.n_2.a; val dialog = arg1 as h.g_2
                l7.D_2.w(prompt.scope as androidx.lifecycle.t_2, dispatcher, null, InputTask(dialog, handler, text, null), 2)
                BrowserUtils.onTextSubmitted()
                return Unit
            }
        }
    }

    /**
     * This swaps the argument order so that onClick lands in arg1 and closeAction in arg2, which
     * is where kind 7 reads them.
     */
    constructor(albumList: List<*>, closeAction: Function1<*, *>, onClick: Function1<*, *>) : this(albumList, onClick, closeAction, 7)
}
