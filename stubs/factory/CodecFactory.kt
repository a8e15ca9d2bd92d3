// Stand-in for the shrunk codec-factory interface that ProfileInstallerImpl implements (see README).
package factory

import app.ui.ReorderState

interface CodecFactory {
    fun createCodec(preset: ReorderState): Codec
}
