package app.search

import app.util.TabItem
import app.data.TabKind
import app.util.TabRepository
import factory.InstanceFactory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import app.util.AppPreferences

class SuggestionsRepository : KoinComponent {
    /**
     * Resolved from Koin once, on first use, even with concurrent callers.
     */
    private val settingsLazy: Lazy<AppPreferences> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<AppPreferences>()
    }

    private val repoLazy: Lazy<TabRepository> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<TabRepository>()
    }

    // Lazily created client for search engine suggestions
    private val suggestionClient: Lazy<Any?> = lazy(InstanceFactory(23, this))

    val suggestionsState = MutableStateFlow<List<TabItem>>(emptyList())
    val suggestionsFlow: StateFlow<List<TabItem>> = suggestionsState

    /**
     * Defaults from loadDefaultSuggestions; empty until it runs. Shown for an empty query and
     * filtered for local matches.
     */
    private var suggestions: List<TabItem> = emptyList()
    private var lastQuery: String = ""

    suspend fun loadDefaultSuggestions() {
        val repo = repoLazy.value
        val settings = settingsLazy.value
        suggestions = repo.loadSuggestions(settings.defaultSuggestionsFlag, 0)
        suggestionsState.value = suggestions
        // Cleared so the prefix shortcut cannot apply to the next query.
        lastQuery = ""
    }

    suspend fun fetchSuggestions(query: String) {
        if (query.isEmpty()) {
            // The defaults as they are now (pages visited or deleted since the start), with no prefix shortcut after them
            loadDefaultSuggestions()
            suggestionsState.value = suggestions
            return
        }

        // Optimizing: If the previous query was a prefix of the current one, and we had no results,
        // we can assume we still have no results.
        if (lastQuery.isNotEmpty() && query.startsWith(lastQuery) && suggestionsState.value.isEmpty()) {
            lastQuery = query
            return
        }

        lastQuery = query

        // 1. Filter local suggestions from memory
        val localMatches = suggestions.filter { tab ->
            (tab.title?.contains(query, ignoreCase = true) == true) || tab.url.contains(query, ignoreCase = true)
        }

        // 2. If query is too short and we have local results, emit only local
        if (query.length <= 1 && localMatches.isNotEmpty()) {
            suggestionsState.value = localMatches
            return
        }

        // 3. Check if search provider suggestions are enabled
        val settings = settingsLazy.value
        val isEnginePolicy = settings.searchSuggestionsEnabled

        if (!isEnginePolicy) {
            suggestionsState.value = localMatches
            return
        }

        // 4. Fetch search engine suggestions
        try {
            val client = suggestionClient.value as SuggestionClient

            val networkSuggestions = client.search(query)

            // Convert network suggestions to TabItems and limit count
            val networkItems = networkSuggestions
                .take(6) // Limit to top 6
                .map { suggestion ->
                    TabItem(suggestion.title, suggestion.url, -1L, TabKind.Suggestion)
                }

            // 5. Combine: Network + Local (Local at bottom)
            val combined = networkItems + localMatches

            suggestionsState.value = combined

        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            // On failure only the local matches are left
            suggestionsState.value = localMatches
            // A failure answers no query either
            lastQuery = ""
        }
    }
}
