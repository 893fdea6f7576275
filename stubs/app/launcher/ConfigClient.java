package app.launcher;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Stand-in for the remote-config service's fetch client (Firebase is not served, the service is
 * not reached). It answers from what it is sent: a fetch without an auth token is refused; one
 * whose "X-Template-Version" header names the published version gets status 1 (no updates);
 * otherwise status 0 with the published values. Nothing is published until a caller publishes.
 */
public final class ConfigClient {
    public final ConfigStore store;
    public final Executor callbackExecutor;
    private final Map<String, String> published = new HashMap<>();
    private int version;

    public ConfigClient(ConfigStore store, Executor callbackExecutor) {
        this.store = store;
        this.callbackExecutor = callbackExecutor;
    }

    public synchronized void publish(Map<String, String> values) {
        published.clear();
        published.putAll(values);
        version++;
    }

    public synchronized FetchResponse fetch(String installationId, String authToken, Date now, HashMap headers)
            throws FirebaseRemoteConfigClientException {
        if (installationId == null || authToken == null || authToken.isEmpty()) {
            throw new FirebaseRemoteConfigClientException("The request did not have the required credentials.", null);
        }
        if (String.valueOf(version).equals(headers.get("X-Template-Version"))) {
            return new FetchResponse(1, null);
        }
        return new FetchResponse(0, new Data(new HashMap<>(published), now));
    }
}
