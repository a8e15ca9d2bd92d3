/*
 * Sends a file dropped or pasted onto a WebView into the page's script. The payload is split with
 * a SharedCallback filter chosen by mode. From the matching part, the first clip item's URI gives
 * a MIME type, a display name and the file's bytes. All three are JSON-encoded into a script that
 * builds a File and passes it to window.chatbox.sendFile. The non-matching part is returned so
 * default handling can take it.
 */
package app.ui2

import android.view.View
import android.webkit.WebView
import androidx.core.view.ContentInfoCompat
import androidx.core.view.OnReceiveContentListener
import kotlinx.serialization.builtins.ByteArraySerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class FileDropListener(
    private val mode: Int,
) : OnReceiveContentListener {
    override fun onReceiveContent(
        view: View,
        payload: ContentInfoCompat,
    ): ContentInfoCompat? {
        val filter = when (mode) {
            0 -> SharedCallback(2)
            else -> SharedCallback(3)
        }
        // partition puts the matching content in first and the rest in second; either is null when
        // nothing falls on that side.
        val split = payload.partition(filter)
        val remaining = split.first
        val leftOver = split.second
        val clip = remaining?.clip
        return if (clip != null && clip.itemCount > 0) {
            run {
                val resolver = view.context.contentResolver
                val uri = clip.getItemAt(0).uri
                val mimeType = resolver.getType(uri)
                // A null projection asks for all columns. A null cursor leaves fileName null.
                val cursor = resolver.query(uri!!, null, null, null, null, null)
                var fileName: String? = null
                cursor?.use { c ->
                    val idx = c.getColumnIndex("_display_name")
                    c.moveToFirst()
                    // An empty cursor or one without that column leaves fileName null as well
                    if (idx >= 0 && c.count > 0) fileName = c.getString(idx)
                }
                resolver.openInputStream(uri)?.buffered().use { stream ->
                    val bytes = stream?.readBytes()
                    // Bytes encode as a JSON array of signed numbers, which is what the Int8Array
                    // in the script takes; for example bytes 0x41 and 0xFF give [65,-1].
                    val jsonBytes =
                        Json.encodeToString(
                            ByteArraySerializer().nullable,
                            bytes
                        )
                    // Name and type are JSON-encoded so they form valid, escaped script literals
                    val jsonName = Json.encodeToString(String.serializer().nullable, fileName)
                    val jsonType = Json.encodeToString(String.serializer().nullable, mimeType)
                    val js =
                        """
                var byteArray = new Int8Array($jsonBytes);
                var mediaFile = new File([byteArray], $jsonName, { type: $jsonType });
                window.chatbox.sendFile(mediaFile);
                """.trimIndent()
                    (view as WebView).evaluateJavascript(js, null)
                }
                // Only the first matching clip item is sent; the other matching items are not sent
                // and are not in leftOver.
                leftOver
            }
        } else leftOver
    }
}
