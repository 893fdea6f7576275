package app.launcher;

/**
 * Loads the raw data of a request.
 */
public interface ResourceLoader {
    /**
     * The caller owns the returned RawData and must close it to release it.
     */
    RawData get(RequestKey key);
}
