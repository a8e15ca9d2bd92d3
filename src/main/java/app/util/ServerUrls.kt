package app.util

/**
 * Base URLs of the servers the app asks. A run or a test points them elsewhere (a loopback stand-in)
 * through the system properties "app.server.dictionary" and "app.server.lookup"; the look-up service
 * has no default, so without the property its look-ups find nothing.
 */
object ServerUrls {
    val dictionary: String
        get() = System.getProperty("app.server.dictionary", "https://dict.naver.com")

    val lookup: String
        get() = System.getProperty("app.server.lookup", "")
}
