/*
 * Packs many small one-argument functions into one class whose kind picks the branch; p1 is cast
 * to the type that branch expects, so a mismatched argument throws ClassCastException. The
 * branches cover browser-tab actions, Compose semantics and fade transitions, JSON builder
 * settings, mapping and filtering of images and zip entries, and string encodings of highlights,
 * tags, links, actions and DTOs. Some kinds perform a side effect and return Unit while others
 * return a value, so a caller must know which kind it holds.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import android.text.TextUtils
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId
import app.browser.BrowserTab
import app.media.ImageEntry
import app.media.ImageFile
import app.media.LinkItem
import app.media.RawImage
import app.action.ActionType
import app.state.StateHolder
import app.voices.ArticleSnapshot
import app.translate2.ChatMessage
import app.util.ArticleDto
import app.util.ArticleTag
import app.util.Highlight
import com.yandex.div.internal.parser.JsonParsers
import java.util.zip.ZipEntry
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

class DispatchFunction(val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> { val tab = p1 as BrowserTab
            tab.close()
            Unit }
        1 -> { val tab = p1 as BrowserTab
            tab.listener.selectTab(tab.tab, false)
            Unit }
        2 -> { val s = p1 as String
            Unit }
        3 -> { val s = p1 as String
            Unit }
        4 -> { val receiver = p1 as SemanticsPropertyReceiver
            receiver.testTagsAsResourceId = true; Unit }
        5 -> { p1 as AnimatedContentTransitionScope<*>
            // tween(1) lasts one millisecond, so the incoming content appears almost at once.
            fadeIn(tween(1)) }
        6 -> { p1 as AnimatedContentTransitionScope<*>
            fadeOut(tween(1)) }
        7 -> StateHolder(p1 as MutableMap<Any, Map<String, List<Any?>>>)
        8 -> p1
        9 -> {
            // Notify every registered observer while holding the lock.
            synchronized(c0.m_2.c) {
                val observers = c0.m_2.i as List<*>
                // The range end is read once, and observers run in list order; an element that is
                // not a Function1 throws ClassCastException mid-loop.
                for (index in 0 until observers.size) {
                    (observers[index] as Function1<Any?, Any?>).invoke(p1)
                }
            }
            Unit }
        10 -> { p1 as SnapshotIdSet
            Unit }
        11 -> { (p1 as JsonBuilder).ignoreUnknownKeys = true; Unit }
        12 -> { (p1 as JsonBuilder).encodeDefaults = true; Unit }
        13 -> { val entry = p1 as Map.Entry<*, *>
            val raw = entry.value as RawImage
            // The text after the last dot becomes the subtype: "photo.png" gives "image/png",
            // while a name with no dot keeps the whole name, "photo" giving "image/photo".
            val ext = raw.name.split(".").last()
            ImageFile(raw.bytes, raw.name, "image/" + ext) }
        14 -> (p1 as Map.Entry<*, *>).value as ImageEntry
        // Matches any MIME type with the "image" prefix, such as "image/png".
        15 -> (p1 as ImageEntry).mimeType.startsWith("image")
        16 -> (p1 as ImageFile).data
        17 -> (p1 as ZipEntry).isDirectory
        18 -> { val highlight = p1 as Highlight
            "${highlight.title}::${highlight.url}::${highlight.note}" }
        19 -> { val action = p1 as ActionType
            // The text is the enum position, so reordering ActionType constants changes the stored
            // value.
            action.ordinal.toString() }
        20 -> { val action = p1 as ActionType
            action.ordinal.toString() }
        21 -> { val tag = p1 as ArticleTag
            "${tag.key}::${tag.value}" }
        22 -> { val dto = p1 as ArticleDto
            Json.Default.encodeToString(ArticleDto.serializer(), dto) }
        23 -> { val snapshot = p1 as ArticleSnapshot
            Json.Default.encodeToString(ArticleSnapshot.serializer(), snapshot) }
        24 -> { val link = p1 as LinkItem
            "${link.title}:\$:${link.url}" }
        25 -> { (p1 as JsonBuilder).ignoreUnknownKeys = true; Unit }
        26 -> (p1 as ChatMessage).content
        27 -> { (p1 as JsonBuilder).ignoreUnknownKeys = true; Unit }
        28 -> JsonParsers.b(p1)
        else -> { val highlight = p1 as Highlight
            "<button><a href=\"${TextUtils.htmlEncode(highlight.url)}\">${TextUtils.htmlEncode(highlight.title)}</a></button> " }
    }
}
