package app.launcher

/** The app's settings kept in memory; [isEnabled] tells whether the setting is on. */
object SettingsStore {
    var isEnabled: Boolean = false
}
