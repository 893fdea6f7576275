package app.launcher

import android.content.SharedPreferences

/**
 * The app's settings, kept in the app's default preferences (given when the app starts);
 * [isEnabled] tells whether the setting is on, [isSuggestionsEnabled] whether web-search
 * suggestions are.
 */
object SettingsStore {
    /**
     * Must be assigned before any property is read or written, or
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var preferences: SharedPreferences
    /**
     * Reads false while the key has never been written.
     */
    var isEnabled: Boolean
        get() = preferences.getBoolean(ENABLED, false)
        set(value) = preferences.edit().putBoolean(ENABLED, value).apply()
    var isSuggestionsEnabled: Boolean
        get() = preferences.getBoolean(SUGGESTIONS_ENGINE, false)
        set(value) = preferences.edit().putBoolean(SUGGESTIONS_ENGINE, value).apply()

    private const val ENABLED = "bitpit.launcher.key.ENABLED"
    // The key whose change SearchSuggestionsRepository answers by reading the flag again.
    private const val SUGGESTIONS_ENGINE = "bitpit.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE"
}
