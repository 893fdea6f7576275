package app.launcher;

/**
 * An object whose monitor guards a release.
 */
public class LockHolder {
}
