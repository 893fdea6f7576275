package app.launcher;

import android.content.Context;

/**
 * A screen shown inside a host (the activity showing it).
 */
public class Screen {
    public final Context context;
    /**
     * Typed as Object, so callers cast it to the host type they need, such as InputHost.
     */
    public final Object host;

    public Screen(Context context, Object host) {
        this.context = context;
        this.host = host;
    }
}
