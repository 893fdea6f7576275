package app.launcher;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.json.Json;

/**
 * The app's JSON encoding (kotlinx-serialization's default JSON).
 */
public class JsonFormat {

    public <T> String encodeToString(SerializationStrategy<T> serializer, T value) {
        // Every call uses the library's shared default instance; no settings are configured here.
        return Json.Default.encodeToString(serializer, value);
    }
}
