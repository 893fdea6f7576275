package app.launcher;

/**
 * The answer a confirmation was given: none yet, or negative.
 */
public enum Mode {
    /**
     * No answer yet; the enum holds no positive answer.
     */
    NONE,
    NEGATIVE
}
