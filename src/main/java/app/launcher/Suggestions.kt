package app.launcher

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** A source of web-search suggestions; it follows the settings it listens to. */
abstract class SuggestionsSource : SharedPreferences.OnSharedPreferenceChangeListener {
    abstract fun fetchSuggestions(query: String, engineId: String): Flow<List<SearchSuggestion>>
    abstract fun shouldSuggest(query: String): Boolean
}

data class SearchSuggestion(val text: String)

/** The search screen: [holder] is its scope, [refresh] reloads what it shows. */
interface SearchHost {
    val holder: CoroutineScope
    suspend fun refresh()
}

/** Picks among equal choices. */
interface RandomProvider

/** Keeps the suggestions a search screen shows. */
interface SuggestionsHolder

object BackgroundFlags {
    /** Android restricts background data (Data Saver) from API 24 on. */
    @JvmField
    var enabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
}

object EngineRegistry {
    class EngineEntry(val id: String)

    val engines = listOf(EngineEntry("google"), EngineEntry("duckduckgo"), EngineEntry("bing"))
}

/** Suggestions kept per engine and query, one a line. */
class SuggestionCache(context: Context) {
    /**
     * A private preferences file of its own, separate from the app's default preferences.
     */
    private val preferences = context.getSharedPreferences("search_suggestions", Context.MODE_PRIVATE)

    /**
     * The key joins engine id and query with ":", such as "bing:weather"; a missing key gives an
     * empty list.
     */
    fun lookup(engineId: String, query: String): List<SearchSuggestion> =
        preferences.getString("$engineId:$query", null)?.lines()?.map(::SearchSuggestion) ?: emptyList()
}

/** The queries searched before. */
class SuggestionHistory(context: Context)
