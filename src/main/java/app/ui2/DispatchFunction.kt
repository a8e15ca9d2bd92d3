package app.ui2

import app.browser.BrowserTab
import app.media.ImageEntry
import app.media.ImageFile
import app.media.LinkItem
import app.media.RawImage
import app.action.ActionType
import app.snapshot.ArticleSnapshot
import app.translate2.ChatMessage
import app.util.ArticleDto
import app.util.ArticleTag
import app.util.Highlight
import com.ixnora.home.activity.BrowserActivity
import com.yandex.div.internal.parser.JsonParsers
import java.util.zip.ZipEntry

/**
 * Behaviour is chosen by kind. Each branch casts p1 to the type it expects, so an argument of the
 * wrong type throws ClassCastException.
 */
class DispatchFunction(val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> { val tab = p1 as BrowserTab
            tab.close()
            Unit }
        1 -> { val tab = p1 as BrowserTab
            val host = tab.host
            if (host != null) (host as BrowserActivity).selectTab(tab.item, false)
            Unit }
        2 -> { val s = p1 as String
            Unit }
        3 -> { val s = p1 as String
            Unit }
        4 -> { val receiver = p1 as L0.k_2
            L0.t_2.a.a(receiver, true); Unit }
        5 -> { p1 as s.j
            s.y_2.a(t.e_2.k(1, 0, null, 6)) }
        6 -> { p1 as s.j
            s.y_2.b(t.e_2.k(1, 0, null, 6)) }
        7 -> b0.e_2(p1 as Map<*, *>)
        8 -> p1
        9 -> {
            // Notify every registered observer while holding the lock.
            synchronized(c0.m_2.c) {
                val observers = c0.m_2.i as List<*>
                for (index in 0 until observers.size) {
                    (observers[index] as Function1<Any?, Any?>).invoke(p1)
                }
            }
            Unit }
        10 -> { p1 as c0.j
            Unit }
        11 -> { (p1 as z7.g_2).c = true; Unit }
        12 -> { (p1 as z7.g_2).a = true; Unit }
        13 -> { val entry = p1 as Map.Entry<*, *>
            val raw = entry.value as RawImage
            // The text after the last dot becomes the subtype, so "photo.jpg" gives "image/jpg". A
            // name with no dot yields "image/" plus the whole name.
            val ext = raw.name.split(".").last()
            ImageFile(raw.bytes, raw.name, "image/" + ext) }
        14 -> (p1 as Map.Entry<*, *>).value as ImageEntry
        15 -> (p1 as ImageEntry).mimeType.startsWith("image")
        16 -> (p1 as ImageFile).data
        17 -> (p1 as ZipEntry).isDirectory
        18 -> { val highlight = p1 as Highlight
            "${highlight.title}::${highlight.url}::${highlight.note}" }
        19 -> { val action = p1 as ActionType
            // The ordinal changes if the ActionType constants are reordered, so stored strings
            // follow enum order.
            action.ordinal.toString() }
        20 -> { val action = p1 as ActionType
            action.ordinal.toString() }
        21 -> { val tag = p1 as ArticleTag
            "${tag.key}::${tag.value}" }
        22 -> { val dto = p1 as ArticleDto
            z7.c_2.d.b(ArticleDto.serializer(), dto) }
        23 -> { val snapshot = p1 as ArticleSnapshot
            z7.c_2.d.b(ArticleSnapshot.serializer(), snapshot) }
        24 -> { val link = p1 as LinkItem
            "${link.title}:\$:${link.url}" }
        25 -> { (p1 as z7.g_2).c = true; Unit }
        26 -> (p1 as ChatMessage).content
        27 -> { (p1 as z7.g_2).c = true; Unit }
        28 -> JsonParsers.b(p1)
        else -> { val highlight = p1 as Highlight
            "<button><a href=\"${highlight.url}\">${highlight.title}</a></button> " }
    }
}
