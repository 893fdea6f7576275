package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opening links outside the launcher.
 */
public final class Delays {

    /**
     * Starts a VIEW intent for the URL, in a new task since the context need not be an activity.
     */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Without this flag, startActivity from a context that is not an activity throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
