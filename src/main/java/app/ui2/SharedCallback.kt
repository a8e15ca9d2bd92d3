package app.ui2

import android.content.ClipData
import android.content.ContentResolver
import androidx.core.util.Predicate
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Tests a dropped or pasted clip item for FileDropListener, by [kind]: 2 takes any item that carries
 * a Uri, 3 only an item whose Uri a content provider serves. Kind 1 is the review flow's completion
 * listener (WvActivityCallbacks).
 */
class SharedCallback(private val kind: Int) : Predicate<ClipData.Item>, OnCompleteListener<Void> {
    override fun test(item: ClipData.Item): Boolean = when (kind) {
        2 -> item.uri != null
        else -> item.uri?.scheme == ContentResolver.SCHEME_CONTENT
    }

    // The review flow has ended; Play tells nothing of what the user did, and the screen goes on as before
    override fun onComplete(task: Task<Void>) {}
}
