package app.launcher;

/**
 * The current theme: the typefaces its text uses.
 */
public final class ThemeState {
    /**
     * select derives bold and italic faces from these typefaces.
     */
    public final TypefaceSource typefaces;

    public ThemeState(TypefaceSource typefaces) {
        this.typefaces = typefaces;
    }
}
