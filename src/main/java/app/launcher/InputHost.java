package app.launcher;

import android.view.inputmethod.InputMethodManager;

/**
 * What hosts a text input: gives the input method manager that shows and hides the keyboard.
 */
public interface InputHost {
    InputMethodManager getInputMethodManager();
}
