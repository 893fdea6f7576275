package app.launcher;

public abstract class Defaults {

    /**
     * Tag option set used as the default.
     */
    public static final OptionSet DEFAULT_TAGS =
            OptionSet.of(
                    "nm", "r", "hd");
}
