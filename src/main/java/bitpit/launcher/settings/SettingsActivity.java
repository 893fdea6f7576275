package bitpit.launcher.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.FrameLayout;

import app.launcher.AboutSectionDeps;
import app.launcher.BaseActivity;
import app.launcher.DatabaseSectionDeps;
import app.launcher.LayoutHost;
import app.launcher.LicenseRepository;
import app.launcher.NotificationRepository;
import app.launcher.OperationExecutor;
import app.launcher.ProSectionDeps;
import app.launcher.ProStatus;
import app.launcher.PromoRepository;
import app.launcher.ScreenBuilder;
import app.launcher.ScreenContext;
import app.launcher.ScreenLayout;
import app.launcher.ScreenModel;
import app.launcher.ScreenOwner;
import app.launcher.SettingsScreen;
import app.launcher.ShortcutRepository;
import app.launcher.SettingsScreen;
import app.launcher.StatsSectionDeps;
import app.launcher.SupportSectionDeps;
import app.launcher.WidgetRepository;
import bitpit.launcher.core.LauncherApplication;

/**
 * The settings: creates the root screen, populates it into the screens of this activity and shows
 * its model.
 */
public class SettingsActivity extends BaseActivity implements ScreenOwner {
    public SettingsScreen screen;
    public ScreenBuilder screens;
    public ScreenModel model;
    public ScreenLayout layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One container holds every screen the layout shows.
        FrameLayout container = new FrameLayout(this);
        // Straight on the window: ComponentActivity's setContentView needs AndroidX's R ids, which
        // this build does not compile.
        getWindow().setContentView(container);
        Context app = getApplicationContext();
        OperationExecutor services = LauncherApplication.container;
        // The pro state is the one the purchase side keeps in the app's preferences.
        SharedPreferences preferences = (SharedPreferences) services.get(SharedPreferences.class);
        // Its single instance is shared by the license, promo and settings screens.
        ProStatus proStatus = new ProStatus(preferences);
        ScreenContext context = new ScreenContext(app, new LicenseRepository(proStatus), new PromoRepository(app, proStatus));
        // The sections read only their screen context when they are shown; the collaborators the
        // container defines are taken from it, the others are not needed for the root screen.
        screen = new SettingsScreen(context, this,
                new DatabaseSectionDeps(null, context, null, (ShortcutRepository) services.get(ShortcutRepository.class),
                        (WidgetRepository) services.get(WidgetRepository.class), null, (NotificationRepository) services.get(NotificationRepository.class), null, null, null, null, null, null, null, null, null, null),
                new StatsSectionDeps(null, null, context, null, null, null, null, null, null, null, null, null),
                new ProSectionDeps(null, null, context, null, null, null),
                new AboutSectionDeps(null, null, context, null, null),
                new SupportSectionDeps(context, null), proStatus);
        // Root key of the settings screens.
        screens = new ScreenBuilder(null, "KEY_SETTINGS");
        // Fills screens, which openScreen searches, so this must run before any screen is opened.
        model = screen.populate(this, screens);
        layout = screen.createLayout(this, new LayoutHost(container));
        // The root screen is shown first.
        layout.show(model);
    }

    /**
     * Shows the screen registered under the key, if one is.
     */
    @Override
    public void openScreen(String key) {
        // An unknown key shows nothing; if several screens share a key, each is shown in turn and
        // the last stays.
        for (Object o : screens.screens) {
            // The model's key is the receiver, so every registered screen needs a non-null key.
            if (((ScreenModel) o).key.equals(key)) {
                layout.show((ScreenModel) o);
            }
        }
    }
}
