package app.launcher;

import android.content.Context;

import bitpit.launcher.R;

/**
 * Gives the pro promo texts; the summary follows the pro status at the time it is asked.
 */
public final class PromoRepository {
    public final Context context;
    public final ProStatus proStatus;

    public PromoRepository(Context context, ProStatus proStatus) {
        this.context = context;
        this.proStatus = proStatus;
    }

    public PromoText getPromo(int placement, boolean withSummary) {
        // Stays null when withSummary is false.
        CharSequence summary = null;
        if (withSummary) {
            // The pro status is read on every call, so the summary follows the stored state at the
            // moment of asking.
            summary = this.context.getText(this.proStatus.isActive() ? R.string.pro_promo_summary_active : R.string.pro_promo_summary);
        }
        return new PromoText(placement, this.context.getText(R.string.pro_promo_title), summary);
    }
}
