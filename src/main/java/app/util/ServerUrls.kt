package app.util

/**
 * Base URLs of the servers the app asks. A run or a test points them elsewhere (a loopback stand-in)
 * through the system properties "app.server.dictionary", "app.server.lookup", "app.server.search" and "app.server.suggest";
 * the look-up service has no default, so without the property its look-ups find nothing.
 */
object ServerUrls {
    val dictionary: String
        get() = System.getProperty("app.server.dictionary", "https://dict.naver.com")

    /**
     * The chat service (app.translate2.ChatClient), from the system property "app.server.chat"; like
     * the look-up service it has no default, so without the property a chat message fails to send.
     */
    val chat: String
        get() = System.getProperty("app.server.chat", "")

    val lookup: String
        get() = System.getProperty("app.server.lookup", "")

    /**
     * The translation engines (app.translate.Translator), from the system property "app.server.translate";
     * like the look-up service it has no default, so without the property nothing is translated.
     */
    val translate: String
        get() = System.getProperty("app.server.translate", "")

    /** The address bar's search: the words typed, URL-encoded, go at the end. */
    val search: String
        get() = System.getProperty("app.server.search", "https://www.google.com/search?q=")

    /** The address bar's suggestions (app.search.SuggestionClient): the words typed go at the end. */
    val suggest: String
        get() = System.getProperty("app.server.suggest", "https://suggestqueries.google.com/complete/search?client=firefox&q=")
}
