package app.launcher;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The app's analytics: events go to the analytics service.
 */
public final class AnalyticsTracker {
    public final Context context;

    public AnalyticsTracker(Context context) {
        this.context = context;
    }

    public static void logEvent(Context context, String event) {
        // A null bundle logs the event with no parameters.
        FirebaseAnalytics.getInstance(context).logEvent(event, null);
    }

    /** Sets a user property on the analytics service. */
    public void setProperty(UserPropertyCommand command) {
        // The instance is fetched on each call and is never held; name and value go as given.
        FirebaseAnalytics.getInstance(context).setUserProperty(command.name, command.value);
    }
}
