/*
 * Holds a resource for a request key, loading it through the loader on the first get and returning
 * that same LoadedResource afterwards. Close marks the holder closed and passes the loaded value
 * and the separate Closeable to ResourceUtils.closeQuietly. Both methods synchronize on the
 * holder, so loading and closing never interleave.
 */
package app.launcher;

import java.io.Closeable;

public final class LazyResourceHolder extends ResourceHolder {
    public final String cacheKey;
    public final RequestKey source;
    public final ResourceLoader loader;
    public final Closeable resource;
    public LoadedResource loadedValue;
    public boolean closed;

    public LazyResourceHolder(
            RequestKey source,
            ResourceLoader loader,
            String cacheKey,
            Closeable resource) {
        this.source = source;
        this.loader = loader;
        this.cacheKey = cacheKey;
        this.resource = resource;
    }

    @Override
    public final synchronized void close() {
        // Set first so every later get throws, even when nothing was ever loaded.
        closed = true;
        if (loadedValue != null) {
            ResourceUtils.closeQuietly(this.loadedValue);
        }
        if (resource != null) {
            ResourceUtils.closeQuietly(resource);
        }
    }

    // Loads the resource on first access and caches it until closed.
    @Override
    public final synchronized Resource get() {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        LoadedResource loadedValue = this.loadedValue;
        if (loadedValue != null) {
            return loadedValue;
        }
        // If the loader throws, nothing is cached and the next get tries again.
        loadedValue = new LoadedResource(loader.get(source));
        this.loadedValue = loadedValue;
        return loadedValue;
    }

    @Override
    public final ThemeUtils getDescriptor() {
        return null;
    }
}
