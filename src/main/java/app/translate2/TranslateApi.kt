package app.translate2

/**
 * The service's two API look-ups, each at its own path.
 */
object TranslateApi {
    fun apiLookup(service: LookupService, query: String, languageCode: String): String? =
        service.request("api/lookup", query, languageCode)

    fun apiFetch(service: LookupService, query: String, languageCode: String): String? =
        service.request("api/fetch", query, languageCode)
}
