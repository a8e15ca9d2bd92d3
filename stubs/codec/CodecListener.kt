// Stand-in for the shrunk codec-session listener that ProfileInstallerImpl implements (see README).
package codec

interface CodecListener {
    fun onSessionClosed()
}
