/*
 * Abstract base that hands zero flags to its parent constructor and exposes zero as the public
 * default.
 */
package app.launcher;

public abstract class BaseFlagHolder extends FlagHolderBase implements RemoteInterface {

    public static final int defaultFlags;

    static {
        defaultFlags = 0;
    }

    protected BaseFlagHolder() {
        super(0);
    }
}
