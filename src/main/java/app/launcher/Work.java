package app.launcher;

/**
 * A piece of work run once, giving its result.
 */
public interface Work {
    /**
     * The result is typed Object, so callers cast it themselves.
     */
    Object run();
}
