package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds a context with the app's preferences and a piece of text.
 */
public final class ContextHolder {
    public Context context;
    public SharedPreferences prefs;
    public CharSequence payload;
}
