/*
 * Supplies web search suggestions as a Flow by reading a local SuggestionCache after a short
 * pause, so a query that is still being typed can be dropped before the lookup. It keeps an
 * enabled flag, refreshed from settings when the engine preference changes, and a flag for
 * background-data restriction on metered networks. The cache and history objects are created
 * lazily without locking, so they should be used from a single thread.
 */
package app.launcher

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class SearchSuggestionsRepository(
    private val context: Context,
    private val randomProvider: RandomProvider,
    private val settings: SettingsStore,
    private val connectivity: Endpoint,
    private val suggestionsHolder: SuggestionsHolder,
    private val host: SearchHost,
    private val ioDispatcher: DispatcherProvider
) : SuggestionsSource() {
    private var suggestionsEnabled = settings.isSuggestionsEnabled
    private var engineList: List<EngineRegistry.EngineEntry> = EngineRegistry.engines
    /**
     * Evaluated once at construction: true only when BackgroundFlags.enabled is set, the active
     * network is metered and Data Saver reports RESTRICT_BACKGROUND_STATUS_ENABLED.
     */
    private var backgroundRestricted: Boolean = BackgroundFlags.enabled && connectivity.connectivityManager().isActiveNetworkMetered
            && connectivity.connectivityManager().restrictBackgroundStatus == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED
    private val suggestionCache by lazy(LazyThreadSafetyMode.NONE) { SuggestionCache(context) }
    private val suggestionHistory by lazy(LazyThreadSafetyMode.NONE) { SuggestionHistory(context) }

    override fun fetchSuggestions(
        query: String,
        engineId: String
    ): Flow<List<SearchSuggestion>> = flow {
        // The flow is cold, so the pause runs again for each collection; cancelling collection
        // during the pause skips the cache lookup.
        awaitTypingPause(query, engineId)
        emit(suggestionCache.lookup(engineId, query))
    }

    // Adds a longer pause for short queries or when both lengths are close.
    private suspend fun awaitTypingPause(query: String, engineId: String) {
        delay(NETWORK_LATENCY_MS)
        // Examples: "abc" (length 3, under 7) waits 50 + 350 = 400 ms; a 9-character query against
        // an 8-character id waits only 50 ms because 10 % 5 == 0; 8 against 8 waits 400 ms because
        // 9 % 5 is 4.
        if (query.length < FAILURE_MIN_LENGTH ||
            (kotlin.math.abs(query.length - engineId.length) <= 1 && (query.length + 1) % FAILURE_MODULUS != 0)
        ) {
            delay(DEBOUNCE_MS)
        }
    }

    override fun shouldSuggest(query: String): Boolean {
        // Whitespace-only queries count as blank and get no suggestions.
        return suggestionsEnabled && !query.isBlank()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        // A null key or any other key is ignored.
        if (key == "bitpit.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE") {
            suggestionsEnabled = settings.isSuggestionsEnabled
            host.holder.launch {
                host.refresh()
            }
        }
    }

    fun refreshBackgroundRestriction(): Boolean {
        // Once false, this never becomes true again; only a restricted state is re-checked, and
        // the result says whether it still holds.
        if (!backgroundRestricted) return false
        backgroundRestricted = BackgroundFlags.enabled && connectivity.connectivityManager().isActiveNetworkMetered
                && connectivity.connectivityManager().restrictBackgroundStatus == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED
        return backgroundRestricted
    }

    companion object {
        private const val DEBOUNCE_MS = 350L
        private const val NETWORK_LATENCY_MS = 50L
        private const val FAILURE_MODULUS = 5
        private const val FAILURE_MIN_LENGTH = 7
    }
}
