package app.launcher;

import java.io.Closeable;

/**
 * Holds a resource until closed.
 */
public abstract class ResourceHolder implements Closeable {
    /**
     * Read it before close, since the holder keeps the resource only until then.
     */
    public abstract Resource get();

    public abstract ThemeUtils getDescriptor();
}
