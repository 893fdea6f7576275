/*
 * Text watcher that reports only the finished text. Its before- and on-change hooks do nothing.
 * After each edit, the callback receives the screen, the layout, the field and the full current
 * text as a String.
 */
package app.launcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.functions.Function4;

/**
 * Tells a text field's change callback the new text after each change, with the screen, layout
 * and field it belongs to.
 */
public final class FieldChangeAdapter implements TextWatcher {
    public final Function4 callback;
    public final Screen screen;
    public final TextInputLayout layout;
    public final EditText editText;
    public final int kind;

    public FieldChangeAdapter(Function4 callback, Screen screen, TextInputLayout layout, EditText editText, int kind) {
        this.callback = callback;
        this.screen = screen;
        this.layout = layout;
        this.editText = editText;
        this.kind = kind;
    }

    /**
     * Left empty because the position and length of a change are not needed, only the resulting
     * text.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // toString copies the Editable into an immutable String, so the callback keeps a snapshot
        // that later edits do not alter.
        this.callback.invoke(this.screen, this.layout, this.editText, s.toString());
    }
}
