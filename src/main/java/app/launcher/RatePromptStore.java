package app.launcher;

/**
 * Declares an empty interface with no methods for implementers.
 */
public interface RatePromptStore {
}
