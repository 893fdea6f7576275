package app.launcher;

/**
 * The title and summary of a pro promo, and the placement it was asked for.
 */
public final class PromoText {
    public final int placement;
    public final CharSequence title;
    /**
     * May be null: PromoRepository leaves it null when asked without a summary.
     */
    public final CharSequence summary;

    public PromoText(int placement, CharSequence title, CharSequence summary) {
        this.placement = placement;
        this.title = title;
        this.summary = summary;
    }
}
