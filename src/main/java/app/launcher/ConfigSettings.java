package app.launcher;

import java.util.HashMap;

/**
 * Settings sent with each remote-config fetch: its custom headers.
 */
public final class ConfigSettings {
    public final HashMap<String, String> headers;

    /**
     * The map is kept, not copied, so later changes to it are seen.
     */
    public ConfigSettings(HashMap<String, String> headers) {
        this.headers = headers;
    }
}
