/*
 * Holds the shared picture loader and creates it on first use.
 */
package app.launcher;

import android.content.Context;

/**
 * The app's one picture loader.
 */
public final class PictureLoaders {
    private static PictureLoader loader;

    /**
     * Synchronized so concurrent first calls still create one loader. It keeps only the
     * application context of the first caller, and later contexts are ignored.
     */
    public static synchronized PictureLoader get(Context context) {
        if (loader == null) {
            loader = new PictureLoader(context.getApplicationContext());
        }
        return loader;
    }
}
