package app.launcher;

import android.net.ConnectivityManager;

/**
 * Reaches the network the launcher's requests go through.
 */
public interface Endpoint {
    /**
     * May return null, as getSystemService can.
     */
    ConnectivityManager connectivityManager();
}
