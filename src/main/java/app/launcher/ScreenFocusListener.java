package app.launcher;

import android.view.View;

/**
 * A screen's focus listener for its text field: when the field loses focus, the host hides the
 * keyboard.
 */
public final class ScreenFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Screen screen;

    public ScreenFocusListener(int kind, Screen screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Only focus loss acts. The host must implement InputHost or the cast throws
        // ClassCastException.
        if (!hasFocus) {
            ((InputHost) this.screen.host).getInputMethodManager().hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
