/*
 * Holds an Android Context in a single immutable public field.
 */
package app.launcher;

import android.content.Context;

public final class ContextHolder2 {
    public final Context context;

    public ContextHolder2(Context context) {
        this.context = context;
    }
}
