package app.launcher;

import android.content.Context;

/**
 * A grid whose items are measured: their measurements and the context of its resources.
 */
public final class Sized {
    public final Object lookup;
    public final Context controller;

    public Sized(Object lookup, Context controller) {
        this.lookup = lookup;
        this.controller = controller;
    }
}
