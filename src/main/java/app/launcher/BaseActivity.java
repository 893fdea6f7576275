package app.launcher;

import android.app.Activity;

/**
 * The base of the launcher's activities.
 */
public abstract class BaseActivity extends Activity {
}
