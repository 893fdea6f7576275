package app.launcher;

import android.content.Context;

/**
 * The dialog a DialogBuilder builds: one thing under two names.
 */
public class DialogScreen extends DialogBuilder {
    public DialogScreen(Context context) {
        super(context);
    }

    /**
     * Same as setTitle: adds a title item at the end of items.
     */
    public void title(CharSequence title) {
        setTitle(title);
    }
}
