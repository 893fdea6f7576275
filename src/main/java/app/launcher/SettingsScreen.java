/*
 * Root settings screen built from five child sections. The constructor unpacks each section's
 * dependency bundle and creates the database, stats, pro, about and support sections. It keeps
 * them in a fixed list returned by getSections. populate fills one builder in screen order:
 * database and stats, an optional yearly usage-stats item, a pro promo item, then support, pro and
 * about. It adds the free-version name to the title when no pro license is held, and registers the
 * finished model with the parent context.
 */
package app.launcher;

import bitpit.launcher.R;
import bitpit.launcher.settings.SettingsActivity;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SettingsScreen extends SettingsSection {

    public final ScreenOwner owner;
    public final ProStatus proStatus;

    public final DatabaseSection    databaseSection;
    public final StatsSection           statsSection;
    public final ProSection             proSection;
    public final AboutSection             aboutSection;

    public final SupportSection supportSection;

    /**
     * Order is database, stats, support, pro, about, the same order in which populate fills those
     * sections.
     */
    public final List sections;

    public SettingsScreen(ScreenContext context, ScreenOwner owner, DatabaseSectionDeps database,
            StatsSectionDeps stats, ProSectionDeps pro, AboutSectionDeps about,
            SupportSectionDeps support, ProStatus proStatus) {

        // Key under which this root screen is identified.
        super(context, "KEY_SCREEN_ROOT");

        this.owner = owner;
        this.proStatus = proStatus;

        // Constructor argument order differs from the bundle's field order, e.g. backupStore is
        // passed after usageRepository, so match parameters by type when editing.
        BackupStore backupStore         = database.backupStore;
        ScreenContext dbContext      = database.screenContext;
        AppRepository       appRepository       = database.appRepository;
        ShortcutRepository shortcutRepository    = database.shortcutRepository;
        WidgetRepository     widgetRepository      = database.widgetRepository;
        AppPreferences dbPreferences      = database.preferences;
        NotificationRepository         notificationRepository       = database.notificationRepository;
        Analytics     dbAnalytics     = database.analytics;
        TaskDispatcher           dbDispatcher          = database.dispatcher;
        ExportHelper  exportHelper       = database.exportHelper;
        ImportHelper importHelper       = database.importHelper;
        Navigator   dbNavigator             = database.navigator;
        SearchIndex searchIndex       = database.searchIndex;
        IconCache iconCache      = database.iconCache;
        UsageRepository     usageRepository     = database.usageRepository;
        CleanupTask              cleanupTask      = database.cleanupTask;
        ResetHandler                   resetHandler           = database.resetHandler;
        databaseSection = new DatabaseSection(dbContext, appRepository, shortcutRepository, widgetRepository, dbPreferences, notificationRepository, dbAnalytics, dbDispatcher, exportHelper, importHelper, dbNavigator, searchIndex, iconCache, usageRepository, backupStore, cleanupTask, resetHandler);

        StatsFormatter statsFormatter      = stats.statsFormatter;
        StatsRepository statsRepository      = stats.statsRepository;
        ScreenContext statsContext       = stats.screenContext;
        PermissionHelper permissionHelper        = stats.permissionHelper;
        Analytics statsAnalytics     = stats.analytics;
        AppPreferences statsPreferences       = stats.preferences;
        TimeSource timeSource       = stats.timeSource;
        ChartRenderer  chartRenderer        = stats.chartRenderer;
        TaskDispatcher statsDispatcher       = stats.dispatcher;
        Navigator statsNavigator      = stats.navigator;
        ScreenTimeTracker    screenTimeTracker              = stats.screenTimeTracker;
        ReportBuilder  reportBuilder        = stats.reportBuilder;
        statsSection = new StatsSection(statsContext, permissionHelper, statsAnalytics, statsPreferences, timeSource, chartRenderer, statsDispatcher, statsNavigator, statsFormatter, statsRepository, screenTimeTracker, reportBuilder);

        PurchaseManager  proPurchaseManager       = pro.purchaseManager;
        AppPreferences proPreferences       = pro.preferences;
        ScreenContext proContext       = pro.screenContext;
        FeatureFlags        featureFlags        = pro.featureFlags;
        ThemeManager themeManager       = pro.themeManager;
        GestureSettings         gestureSettings       = pro.gestureSettings;
        proSection = new ProSection(proContext, featureFlags, proPurchaseManager, proPreferences, themeManager, gestureSettings);

        PurchaseManager  aboutPurchaseManager        = about.purchaseManager;
        VersionInfo               versionInfo     = about.versionInfo;
        ScreenContext      aboutContext      = about.screenContext;
        LinkOpener linkOpener       = about.linkOpener;
        FeedbackSender         feedbackSender       = about.feedbackSender;
        aboutSection = new AboutSection(aboutContext, aboutPurchaseManager, versionInfo, linkOpener, feedbackSender);

        ScreenContext      supportContext      = support.screenContext;
        SupportContact    supportContact        = support.supportContact;
        supportSection = new SupportSection(supportContext, supportContact);

        this.sections = CollectionsKt.listOf(new SettingsSection[]{this.databaseSection, this.statsSection, this.supportSection, this.proSection, this.aboutSection});
    }

    @Override
    public final ScreenModel populate(SettingsActivity activity, ScreenBuilder context) {
        // A new builder for this screen's key, created from the parent context that later receives
        // the built model.
        ScreenBuilder builder = new ScreenBuilder(context, this.key);

        String prefTitle = this.appContext.getString(R.string.pref_title);

        // Without a pro license the free-version name is added to the title
        boolean isFree = !((LicenseRepository) licenseSource).getLicense().isPro;
        // licenseSource is cast to LicenseRepository, so any other type throws ClassCastException.
        // Free users get the free-version name joined to the title through the
        // concatenation_newline resource; pro users see prefTitle alone.
        String title = isFree ? ResourceUtils.joinText(this.appContext,
                R.string.concatenation_newline, 0, R.string.free_version_name, prefTitle, null, 18)
                : prefTitle;

        builder.title = title;
        builder.navigable = false;

        // Each section appends to the same builder, so the call order here sets the item order on
        // screen.
        this.databaseSection.populate(activity, builder);
        this.statsSection.populate(activity, builder);

        // The yearly usage-stats item appears only while proStatus is active, with its title
        // formatted from the year YearUtils reports.
        if (this.proStatus.isActive()) {
            int year = YearUtils.currentYear();

            PreferenceItem usageStatsItem = new PreferenceItem("KEY_USAGE_STATS");
            usageStatsItem.title =
                    this.appContext.getString(R.string.pref_yearly_usage_stats, year);
            usageStatsItem.iconRes = R.drawable.ic_deprecated_rewind;
            usageStatsItem.clickListener = new IndexedListener(26, this);
            builder.add(usageStatsItem);
        }

        PreferenceItem proItem = new PreferenceItem("KEY_NIAGARA_PRO");

        // promoSource is cast the same way as licenseSource. The promo fetched with arguments 3
        // and true supplies the title and summary, and the same object goes to the click action.
        PromoRepository promos = (PromoRepository) promoSource;
        PromoText promo = promos.getPromo(3, true);

        proItem.title = promo.title;
        proItem.summary = promo.summary;
        proItem.iconRes = R.drawable.ic_ip_act_niagara_pro;
        proItem.clickListener = new IndexedAction(28, promo);
        builder.add(proItem);

        this.supportSection.populate(activity, builder);
        this.proSection.populate(activity, builder);
        this.aboutSection.populate(activity, builder);

        // The model is added to the parent context before it is returned, so the caller and the
        // context hold the same instance.
        ScreenModel model = builder.build();
        context.addScreen(model);
        return model;
    }

    @Override
    public final ScreenLayout createLayout(SettingsActivity activity, LayoutHost context) {
        return new ScreenLayout(activity, context, 0, true, 4);
    }

    @Override
    public final String getSubtitle() {
        // The root screen shows no subtitle.
        return null;
    }

    @Override
    public final List getSections() {
        // Returns the list built in the constructor, not a new copy per call.
        return this.sections;
    }
}
