// Stand-in for the shrunk stream-reader interface that ProfileInstallerImpl implements (see README).
package reader

import android.net.Uri
import java.io.InputStream

interface ProfileReader {
    fun readFirstLine(uri: Uri, inputStream: InputStream): Any?
}
