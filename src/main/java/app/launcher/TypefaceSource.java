package app.launcher;

import android.graphics.Typeface;

/**
 * A theme's typeface family; select gives its bold and/or italic face.
 */
public final class TypefaceSource {
    public final Typeface typeface;

    public TypefaceSource(Typeface typeface) {
        this.typeface = typeface;
    }

    public TypefaceSource select(boolean bold, boolean italic) {
        // Both flags give BOLD_ITALIC; neither gives NORMAL, the plain family face.
        int style = (bold ? Typeface.BOLD : 0) | (italic ? Typeface.ITALIC : 0);
        // Returns a new source and leaves this one unchanged.
        return new TypefaceSource(Typeface.create(typeface, style));
    }
}
