package app.lambdas

import java.net.URL

object HttpFetcher {
    /**
     * Reads the whole body at [url], blocking; [timeoutMillis] bounds the connect and each read, 0
     * waiting without limit. Throws an IOException when the server cannot be reached or answers with
     * an error status.
     */
    fun fetch(url: String, timeoutMillis: Int): ByteArray {
        val connection = URL(url).openConnection()
        connection.connectTimeout = timeoutMillis
        connection.readTimeout = timeoutMillis
        return connection.getInputStream().use { it.readBytes() }
    }
}
