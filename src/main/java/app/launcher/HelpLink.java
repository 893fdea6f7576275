package app.launcher;

import android.content.Context;
import android.view.View;

/**
 * A help item's link: a click logs its analytics name, when it has one, and opens the URL.
 */
public final class HelpLink implements View.OnClickListener {
    public final Context context;
    public final String url;
    public final String analyticsName;

    public HelpLink(Context context, String url, String analyticsName) {
        this.context = context;
        this.url = url;
        this.analyticsName = analyticsName;
    }

    @Override
    public void onClick(View view) {
        // A link with no analytics name still opens; only the logging is skipped.
        if (this.analyticsName != null) {
            AnalyticsTracker.logEvent(this.context, this.analyticsName);
        }
        // Opened after logging, so the event is already logged if opening throws.
        Delays.openUrl(this.context, this.url);
    }
}
