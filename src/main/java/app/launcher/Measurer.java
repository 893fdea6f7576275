package app.launcher;

import android.content.Context;

/**
 * Measures a grid's items: their measurements and the context of its resources.
 */
public final class Measurer {
    /**
     * Typed as Object, so this class itself puts no type on the lookup.
     */
    public final Object lookup;
    public final Context context;

    public Measurer(Object lookup, Context context) {
        this.lookup = lookup;
        this.context = context;
    }
}
