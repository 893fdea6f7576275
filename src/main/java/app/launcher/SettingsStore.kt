package app.launcher

/**
 * The app's settings kept in memory; [isEnabled] tells whether the setting is on,
 * [isSuggestionsEnabled] whether web-search suggestions are.
 */
object SettingsStore {
    var isEnabled: Boolean = false
    var isSuggestionsEnabled: Boolean = false
}
