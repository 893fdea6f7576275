package app.launcher;

import androidx.activity.ComponentActivity;

/**
 * The base of the launcher's activities.
 */
public abstract class BaseActivity extends ComponentActivity {
}
