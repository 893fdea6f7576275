package app.launcher;

import java.io.Closeable;

/**
 * Resource helpers.
 */
public final class ResourceUtils {

    /** Closes, ignoring any failure to close; a null resource is skipped. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ignored) {
        }
    }
}
