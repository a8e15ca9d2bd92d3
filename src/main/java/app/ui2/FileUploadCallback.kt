/*
 * Writes a local file's bytes into a content URI once the callback fires, through the activity's
 * ContentResolver; the received value is not read.
 */
package app.ui2

import android.net.Uri
import android.webkit.ValueCallback
import com.ixnora.home.activity.BrowserActivity
import java.io.File
import java.io.FileInputStream

/** Copies the file at [filePath] to [uri] once the callback fires. */
class FileUploadCallback(
    val filePath: String,
    val activity: BrowserActivity,
    val uri: Uri,
) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        val file = File(filePath)
        val stream = activity.contentResolver.openOutputStream(uri)
        // openOutputStream may return null, and then nothing is written and no error is raised.
        // Otherwise use closes both streams even if the 8 KB buffered copy throws.
        if (stream != null) {
            stream.use { output ->
                FileInputStream(file).use { input ->
                    input.copyTo(output, 8192)
                }
            }
        }
    }
}
