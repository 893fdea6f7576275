package bitpit.launcher.ui;

import app.launcher.BaseActivity;

/**
 * The home screen: the manifest's MAIN / HOME activity.
 */
public class HomeActivity extends BaseActivity {
}
