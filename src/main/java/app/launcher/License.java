package app.launcher;

/**
 * The app's licence as last read.
 */
public final class License {
    public final boolean isPro;

    public License(boolean isPro) {
        this.isPro = isPro;
    }
}
