package app.launcher;

/**
 * Gives the rate prompt's review info.
 */
public interface RatePromptInfoSource {
    /**
     * Callers get the interface type, with no access to the intent or flag.
     */
    RatePromptInfo get();
}
