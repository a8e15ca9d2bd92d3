package app.ui2

import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.webkit.WebView
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import java.io.ByteArrayInputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FileDropListenerTest {
    // A provider naming the file "a.txt", of type text/plain
    class Files : ContentProvider() {
        override fun onCreate() = true
        override fun getType(uri: Uri) = "text/plain"
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf("_display_name")).apply { addRow(arrayOf("a.txt")) }
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    // What View.onDragEvent does with a drop on a view that has a receive-content listener (a web view
    // hands drag events to its engine instead, which Robolectric lacks)
    private fun drop(view: WebView, clip: ClipData): ContentInfoCompat? =
        ViewCompat.performReceiveContent(view, ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_DRAG_AND_DROP).build())

    @Test
    fun droppedFileGoesToTheChatPage() {
        Robolectric.setupContentProvider(Files::class.java, "app.test.files")
        val page = WebView(RuntimeEnvironment.getApplication())
        ViewCompat.setOnReceiveContentListener(page, arrayOf("text/*", "image/*"), FileDropListener(0))
        val uri = Uri.parse("content://app.test.files/a")
        // Its two bytes, 0xFF and 'A'
        shadowOf(page.context.contentResolver).registerInputStream(uri, ByteArrayInputStream(byteArrayOf(-1, 65)))
        val file = ClipData("file", arrayOf("text/plain"), ClipData.Item(uri))
        assertNull(drop(page, file))
        assertEquals(
            """
            var byteArray = new Int8Array([-1,65]);
            var mediaFile = new File([byteArray], "a.txt", { type: "text/plain" });
            window.chatbox.sendFile(mediaFile);
            """.trimIndent(),
            shadowOf(page).lastEvaluatedJavascript,
        )
        // Plain text holds no file: it is handed back
        val text = ClipData.newPlainText("text", "hello")
        assertEquals(text, drop(page, text)?.clip)
    }
}
