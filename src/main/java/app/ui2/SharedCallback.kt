package app.ui2

import android.content.ClipData
import android.content.ContentResolver
import androidx.core.util.Predicate

/**
 * Tests a dropped or pasted clip item for FileDropListener, by [kind]: 2 takes any item that carries
 * a Uri, 3 only an item whose Uri a content provider serves. (WvActivityCallbacks, not built yet,
 * makes kind 1 as the review flow's completion listener.)
 */
class SharedCallback(private val kind: Int) : Predicate<ClipData.Item> {
    override fun test(item: ClipData.Item): Boolean = when (kind) {
        2 -> item.uri != null
        else -> item.uri?.scheme == ContentResolver.SCHEME_CONTENT
    }
}
