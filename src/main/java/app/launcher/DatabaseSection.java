/*
 * Registers the database settings section under the key "KEY_SCREEN_DATABASE" with the database
 * section title, and exposes sixteen collaborators as public final fields for the section's code
 * to use. The constructor takes the screen context, passes it to the base class, and stores every
 * other argument unchanged. No argument is checked for null.
 */
package app.launcher;

import bitpit.launcher.R;

/**
 * A settings section shown as one entry of the root settings screen.
 */
public final class DatabaseSection extends SettingsSection {
    /**
     * Each field is set exactly once in the constructor, from the argument of the same name.
     */
    public final AppRepository appRepository;
    public final ShortcutRepository shortcutRepository;
    public final WidgetRepository widgetRepository;
    public final AppPreferences preferences;
    public final NotificationRepository notificationRepository;
    public final Analytics analytics;
    public final TaskDispatcher dispatcher;
    public final ExportHelper exportHelper;
    public final ImportHelper importHelper;
    public final Navigator navigator;
    public final SearchIndex searchIndex;
    public final IconCache iconCache;
    public final UsageRepository usageRepository;
    public final BackupStore backupStore;
    public final CleanupTask cleanupTask;
    public final ResetHandler resetHandler;

    /**
     * Parameter order differs from DatabaseSectionDeps, where backupStore comes first. Copy each
     * field across by name, not by position.
     */
    public DatabaseSection(ScreenContext context, AppRepository appRepository, ShortcutRepository shortcutRepository, WidgetRepository widgetRepository, AppPreferences preferences, NotificationRepository notificationRepository, Analytics analytics, TaskDispatcher dispatcher, ExportHelper exportHelper, ImportHelper importHelper, Navigator navigator, SearchIndex searchIndex, IconCache iconCache, UsageRepository usageRepository, BackupStore backupStore, CleanupTask cleanupTask, ResetHandler resetHandler) {
        super(context, "KEY_SCREEN_DATABASE");
        // This assignment runs after super returns, so titleRes ends up as the database section
        // string whatever the base constructor left in it.
        this.titleRes = R.string.pref_section_database;
        this.appRepository = appRepository;
        this.shortcutRepository = shortcutRepository;
        this.widgetRepository = widgetRepository;
        this.preferences = preferences;
        this.notificationRepository = notificationRepository;
        this.analytics = analytics;
        this.dispatcher = dispatcher;
        this.exportHelper = exportHelper;
        this.importHelper = importHelper;
        this.navigator = navigator;
        this.searchIndex = searchIndex;
        this.iconCache = iconCache;
        this.usageRepository = usageRepository;
        this.backupStore = backupStore;
        this.cleanupTask = cleanupTask;
        this.resetHandler = resetHandler;
    }
}
