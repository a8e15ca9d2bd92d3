// Stand-in for the shrunk codec class that ProfileInstallerImpl.createCodec builds (see README): it
// holds the context, codec name, format and encoder flag it is made with.
package impl

import android.content.Context
import android.media.MediaFormat
import factory.Codec

class CodecImpl(val context: Context, val name: String, val format: MediaFormat, val encoder: Boolean) : Codec
