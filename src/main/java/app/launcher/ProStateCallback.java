package app.launcher;

/**
 * Told when the pro state changes.
 */
public interface ProStateCallback {
}
