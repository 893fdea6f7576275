/*
 * Editor-action listener for a text field. For any action, whatever its id or key event, it calls
 * the callback with the screen, input layout and edit text it was built with.
 */
package app.launcher;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.functions.Function3;

/**
 * Runs a text field's action callback when the keyboard's action key is pressed.
 */
public final class FieldActionAdapter implements TextView.OnEditorActionListener {
    public final Function3 callback;
    public final Screen screen;
    public final TextInputLayout layout;
    public final EditText editText;
    public final int kind;

    public FieldActionAdapter(Function3 callback, Screen screen, TextInputLayout layout, EditText editText, int kind) {
        this.callback = callback;
        this.screen = screen;
        this.layout = layout;
        this.editText = editText;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        this.callback.invoke(this.screen, this.layout, this.editText);
        // Returning true marks the action as consumed, so the TextView's own handling of that
        // action does not run.
        return true;
    }
}
