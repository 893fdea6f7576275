/*
 * Gives the launcher's Endpoint by looking up the system ConnectivityManager through the stored
 * context.
 */
package app.launcher;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * The device's network, as Android's ConnectivityManager tells it.
 */
public class EndpointImpl implements Endpoint {
    private final Context context;

    public EndpointImpl(Context context) {
        this.context = context;
    }

    @Override
    public ConnectivityManager connectivityManager() {
        // The service is looked up on each call, not cached.
        return context.getSystemService(ConnectivityManager.class);
    }
}
