package app.launcher;

import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Puts a text field's texts, icon, input type, editability and listeners on its layout and field.
 */
public final class TextFieldSetup {

    /**
     * Bit 2048 of the mask puts the default IME action (done) in place of imeOptions.
     */
    public static void configure(TextInputLayout layout, EditText editText, CharSequence hint, CharSequence helper, CharSequence error, CharSequence contentDescription, Drawable icon, int inputType, boolean editable, TextWatcher changeListener, TextView.OnEditorActionListener actionListener, int imeOptions, int mask) {
        // With bit 2048 set, any imeOptions passed in are replaced by IME_ACTION_DONE; otherwise
        // they are used as given.
        if ((mask & 2048) != 0) {
            imeOptions = EditorInfo.IME_ACTION_DONE;
        }
        layout.setHint(hint);
        layout.setHelperText(helper);
        layout.setError(error);
        layout.setStartIconDrawable(icon);
        layout.setStartIconContentDescription(contentDescription);
        editText.setInputType(inputType);
        editText.setImeOptions(imeOptions);
        // A field that is not editable is disabled, not merely read-only.
        editText.setEnabled(editable);
        if (changeListener != null) {
            // This adds to any earlier watchers: configuring the same field twice leaves both
            // attached. A null watcher is skipped.
            editText.addTextChangedListener(changeListener);
        }
        // This replaces any earlier action listener, and null removes it.
        editText.setOnEditorActionListener(actionListener);
    }
}
