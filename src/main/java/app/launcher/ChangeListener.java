package app.launcher;

/**
 * Told when items change.
 */
public interface ChangeListener {
}
