/*
 * Carries the screen context and the eleven collaborators a StatsSection constructor takes, all
 * final and set once.
 */
package app.launcher;

/**
 * What the stats section of the settings is built from.
 */
public final class StatsSectionDeps {
    public final StatsFormatter statsFormatter;
    public final StatsRepository statsRepository;
    /**
     * Passed on as StatsSection's context, it gives SettingsSection the app context and the
     * license and promo sources.
     */
    public final ScreenContext screenContext;
    public final PermissionHelper permissionHelper;
    public final Analytics analytics;
    public final AppPreferences preferences;
    public final TimeSource timeSource;
    public final ChartRenderer chartRenderer;
    public final TaskDispatcher dispatcher;
    public final Navigator navigator;
    public final ScreenTimeTracker screenTimeTracker;
    public final ReportBuilder reportBuilder;

    /**
     * Arguments come in a different order from StatsSection's constructor, with statsFormatter,
     * statsRepository and screenContext leading here, so map them by name, not position.
     */
    public StatsSectionDeps(StatsFormatter statsFormatter, StatsRepository statsRepository, ScreenContext screenContext, PermissionHelper permissionHelper, Analytics analytics, AppPreferences preferences, TimeSource timeSource, ChartRenderer chartRenderer, TaskDispatcher dispatcher, Navigator navigator, ScreenTimeTracker screenTimeTracker, ReportBuilder reportBuilder) {
        this.statsFormatter = statsFormatter;
        this.statsRepository = statsRepository;
        this.screenContext = screenContext;
        this.permissionHelper = permissionHelper;
        this.analytics = analytics;
        this.preferences = preferences;
        this.timeSource = timeSource;
        this.chartRenderer = chartRenderer;
        this.dispatcher = dispatcher;
        this.navigator = navigator;
        this.screenTimeTracker = screenTimeTracker;
        this.reportBuilder = reportBuilder;
    }
}
