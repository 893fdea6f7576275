/*
 * Registers the stats settings section under KEY_SCREEN_STATS with its title resource and keeps
 * the eleven collaborators it is given; how it is populated and laid out comes from
 * SettingsSection.
 */
package app.launcher;

import bitpit.launcher.R;

/**
 * A settings section shown as one entry of the root settings screen.
 */
public final class StatsSection extends SettingsSection {
    public final PermissionHelper permissionHelper;
    public final Analytics analytics;
    public final AppPreferences preferences;
    public final TimeSource timeSource;
    public final ChartRenderer chartRenderer;
    public final TaskDispatcher dispatcher;
    public final Navigator navigator;
    public final StatsFormatter statsFormatter;
    public final StatsRepository statsRepository;
    public final ScreenTimeTracker screenTimeTracker;
    public final ReportBuilder reportBuilder;

    public StatsSection(ScreenContext context, PermissionHelper permissionHelper, Analytics analytics, AppPreferences preferences, TimeSource timeSource, ChartRenderer chartRenderer, TaskDispatcher dispatcher, Navigator navigator, StatsFormatter statsFormatter, StatsRepository statsRepository, ScreenTimeTracker screenTimeTracker, ReportBuilder reportBuilder) {
        // The key becomes both the entry's key on the parent screen and the section screen's key
        // in populate.
        super(context, "KEY_SCREEN_STATS");
        // populate passes titleRes to getString, so it must be set here, before any populate call.
        this.titleRes = R.string.pref_section_stats;
        this.permissionHelper = permissionHelper;
        this.analytics = analytics;
        this.preferences = preferences;
        this.timeSource = timeSource;
        this.chartRenderer = chartRenderer;
        this.dispatcher = dispatcher;
        this.navigator = navigator;
        this.statsFormatter = statsFormatter;
        this.statsRepository = statsRepository;
        this.screenTimeTracker = screenTimeTracker;
        this.reportBuilder = reportBuilder;
    }
}
