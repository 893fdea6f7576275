/*
 * Bundles the seventeen objects the database settings section is built from, so they can be handed
 * over as one value. That is the screen context plus the sixteen collaborators DatabaseSection
 * keeps. The constructor only stores each argument in the public final field of the same name.
 * Nothing is validated, derived or shared between instances.
 */
package app.launcher;

/**
 * What the database section of the settings is built from.
 */
public final class DatabaseSectionDeps {
    /**
     * backupStore comes first here but near the end in DatabaseSection's constructor. Match the
     * fields by name when building the section from this bundle.
     */
    public final BackupStore backupStore;
    public final ScreenContext screenContext;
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
    public final CleanupTask cleanupTask;
    public final ResetHandler resetHandler;

    /**
     * Stores each argument as given, with no null checks. Every field is final, so a changed
     * dependency needs a new bundle.
     */
    public DatabaseSectionDeps(BackupStore backupStore, ScreenContext screenContext, AppRepository appRepository, ShortcutRepository shortcutRepository, WidgetRepository widgetRepository, AppPreferences preferences, NotificationRepository notificationRepository, Analytics analytics, TaskDispatcher dispatcher, ExportHelper exportHelper, ImportHelper importHelper, Navigator navigator, SearchIndex searchIndex, IconCache iconCache, UsageRepository usageRepository, CleanupTask cleanupTask, ResetHandler resetHandler) {
        this.backupStore = backupStore;
        this.screenContext = screenContext;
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
        this.cleanupTask = cleanupTask;
        this.resetHandler = resetHandler;
    }
}
