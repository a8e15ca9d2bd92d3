// Stand-in for the shrunk log-sink interface that ProfileInstallerImpl implements (see README).
package sink

interface ProfileLogSink {
    fun isVerbose(): Boolean
}
