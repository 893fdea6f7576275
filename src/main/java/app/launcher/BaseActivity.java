package app.launcher;

import android.view.inputmethod.InputMethodManager;

import androidx.activity.ComponentActivity;

/**
 * The base of the launcher's activities; it hosts their screens' text inputs.
 */
public abstract class BaseActivity extends ComponentActivity implements InputHost {
    @Override
    public InputMethodManager getInputMethodManager() {
        // Looked up on every call rather than cached; the cast matches INPUT_METHOD_SERVICE.
        return (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }
}
