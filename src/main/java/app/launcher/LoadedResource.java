package app.launcher;

import java.io.Closeable;
import java.io.IOException;

/**
 * A resource loaded from its raw data; closing it releases the data.
 */
public final class LoadedResource implements Resource, Closeable {
    public final RawData data;

    public LoadedResource(RawData data) {
        this.data = data;
    }

    @Override
    public void close() throws IOException {
        // Closing is passed on to data, and any IOException from it goes to the caller.
        data.close();
    }
}
