package app.launcher;

/**
 * Starts a remote-config fetch for a request.
 */
public interface FetchCallback {
    /**
     * Returns Object; what it holds is up to the implementation.
     */
    Object startFetch(FetchRequest request);
}
