package app.launcher;

/**
 * Owns purchases; its listeners are told when it changes.
 */
public interface Owner {
}
