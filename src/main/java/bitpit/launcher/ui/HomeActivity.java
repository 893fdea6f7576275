package bitpit.launcher.ui;

import app.launcher.BaseActivity;
import app.launcher.HomeActivityCompanion;

/**
 * The home screen: the manifest's MAIN / HOME activity.
 */
public class HomeActivity extends BaseActivity {
    public static final HomeActivityCompanion Companion = new HomeActivityCompanion();
}
