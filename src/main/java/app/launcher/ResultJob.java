package app.launcher;

/**
 * A finished job whose result can be read.
 */
public interface ResultJob {
    /**
     * Untyped, so callers cast the result to the type they expect.
     */
    Object getResult();
}
