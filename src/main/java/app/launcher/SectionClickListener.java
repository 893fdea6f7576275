/*
 * Opens the help or feedback destination chosen by code, fixed at construction, from the help
 * screen's context. Codes 0 to 5 each open one web page through Delays.openUrl; any other value, 6
 * or not, falls through to default and starts a mail composer.
 */
package app.launcher;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The help sections' closing buttons; the code picks the page: 0 all feature requests, 1 request
 * a feature, 2 the help pages, 3 the Pro help pages, 4 all reported bugs, 5 report a bug, 6 email
 * the support.
 */
public final class SectionClickListener implements View.OnClickListener {
    public final HelpScreen screen;
    public final Object dialog;
    public final int code;

    /**
     * The code is kept as given with no range check, so any unexpected value reaches the default
     * branch.
     */
    public SectionClickListener(HelpScreen screen, Object dialog, int code) {
        this.screen = screen;
        this.dialog = dialog;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        // Each case returns right after opening, so one click opens exactly one destination.
        switch (this.code) {
            case 0:
                Delays.openUrl(screen.context, "https://github.com/homescreen-example/feedback/issues?q=label%3Afeature");
                return;
            case 1:
                Delays.openUrl(screen.context, "https://github.com/homescreen-example/feedback/issues/new?labels=feature");
                return;
            case 2:
                Delays.openUrl(screen.context, "https://help.homescreen.example");
                return;
            case 3:
                Delays.openUrl(screen.context, "https://help.homescreen.example/category/pro");
                return;
            case 4:
                Delays.openUrl(screen.context, "https://github.com/homescreen-example/feedback/issues?q=label%3Abug");
                return;
            case 5:
                Delays.openUrl(screen.context, "https://github.com/homescreen-example/feedback/issues/new?labels=bug");
                return;
            default:
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@homescreen.example"));
                // FLAG_ACTIVITY_NEW_TASK lets startActivity run when screen.context is not an
                // Activity.
                screen.context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
