package app.launcher;

import android.content.Context;

/**
 * What every settings screen reads: the app context, the licence and the promo texts.
 */
public final class ScreenContext {
    public final Context context;
    public final LicenseRepository licenses;
    /**
     * Shared by all screens, so every promo summary follows the pro status at the time it is
     * asked.
     */
    public final PromoRepository promos;

    public ScreenContext(Context context, LicenseRepository licenses, PromoRepository promos) {
        this.context = context;
        this.licenses = licenses;
        this.promos = promos;
    }
}
