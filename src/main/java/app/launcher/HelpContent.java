package app.launcher;

/**
 * The text of a help entry.
 */
public final class HelpContent {
    /**
     * A CharSequence, so styled or linked text keeps its spans.
     */
    public final CharSequence text;

    public HelpContent(CharSequence text) {
        this.text = text;
    }
}
