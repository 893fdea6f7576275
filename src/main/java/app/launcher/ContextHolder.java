package app.launcher;

import android.content.Context;

/**
 * Carries the context a piece of work runs with.
 */
public class ContextHolder {

    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
