package app.launcher;

import android.app.PendingIntent;

/**
 * Review info: the store's confirmation intent, or noDialog when there is nothing to show.
 */
public final class RatePromptInfoImpl implements RatePromptInfo {
    /**
     * Read together with noDialog; when noDialog is set there is no dialog to launch.
     */
    public final PendingIntent confirmationIntent;
    public final boolean noDialog;

    public RatePromptInfoImpl(PendingIntent confirmationIntent, boolean noDialog) {
        this.confirmationIntent = confirmationIntent;
        this.noDialog = noDialog;
    }
}
