package app.launcher;

/**
 * The key of a picture in the memory cache.
 */
public final class CacheKey {
    public final String key;

    public CacheKey(String key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object obj) {
        // Equal strings give equal keys, matching hashCode; a null key throws.
        return obj instanceof CacheKey && ((CacheKey) obj).key.equals(key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
