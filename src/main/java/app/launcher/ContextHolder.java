package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the Context an action runs in, with the app's preferences and a piece of text.
 */
public class ContextHolder {
    public final Context context;
    /**
     * prefs and payload start null and are set after construction.
     */
    public SharedPreferences prefs;
    public CharSequence payload;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
