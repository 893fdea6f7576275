package app.launcher;

import java.util.List;

import okhttp3.ConnectionSpec;

/**
 * OkHttp's connection specs as the lists HttpClient holds.
 */
public final class ConnectionSpecSets {
    /**
     * List.of makes lists that cannot be changed and reject nulls.
     */
    public static final List<ConnectionSpec> CLEARTEXT = List.of(ConnectionSpec.CLEARTEXT);
    public static final List<ConnectionSpec> MODERN_TLS = List.of(ConnectionSpec.MODERN_TLS);
}
