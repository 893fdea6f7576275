package app.launcher;

import java.io.Closeable;

/**
 * The raw data a resource is loaded from; closing it releases it.
 */
public interface RawData extends Closeable {
}
