package app.launcher;

/**
 * Holds a set of flag bits.
 */
public class FlagHolderBase {
    /**
     * Final: the bits are fixed when the holder is built.
     */
    public final int flags;

    public FlagHolderBase(int flags) {
        this.flags = flags;
    }
}
