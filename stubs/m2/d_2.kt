// Stand-in for DashMediaSource's SntpClient.InitializationCallback (anonymous there): b is
// onInitialized, c the source whose v is onUtcTimestampResolutionError.
package m2

class d_2(@JvmField val c: Source, private val initialized: () -> Unit) {
    fun b() = initialized()

    fun interface Source {
        fun v(error: java.io.IOException)
    }
}
