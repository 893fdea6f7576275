package app.launcher;

/**
 * HttpClient's response cache: NONE keeps no cache.
 */
public enum CacheKind {
    /**
     * The only value, so a client built with it never caches responses.
     */
    NONE
}
