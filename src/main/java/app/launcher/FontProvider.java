package app.launcher;

import android.graphics.Typeface;

/**
 * Gives the typeface a piece of text is shown in.
 */
public interface FontProvider {
    /**
     * No style argument: one typeface for all text from this provider.
     */
    Typeface getTypeface();
}
