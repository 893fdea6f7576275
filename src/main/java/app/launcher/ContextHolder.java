package app.launcher;

import android.content.Context;

/**
 * Holds the Context an action runs in.
 */
public class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
