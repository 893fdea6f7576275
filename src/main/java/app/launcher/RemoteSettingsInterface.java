package app.launcher;

/**
 * Settings reached through a binder.
 */
public interface RemoteSettingsInterface {
}
