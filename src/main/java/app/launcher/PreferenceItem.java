/*
 * One settings row, whose key stays fixed while its other fields may change after creation.
 */
package app.launcher;

import android.view.View;

/**
 * One row of a settings screen.
 */
public final class PreferenceItem {
    /**
     * The one value set at construction; every other field starts empty and is set afterward.
     */
    public final String key;
    public CharSequence title;
    public CharSequence summary;
    public int iconRes;
    public View.OnClickListener clickListener;

    public PreferenceItem(String key) {
        this.key = key;
    }
}
