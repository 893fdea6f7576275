package app.launcher;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

/**
 * Shows or masks a password field; after each toggle it knows whether the password shows.
 */
public final class PasswordToggle {
    public final EditText textView;
    public boolean visible;

    public PasswordToggle(EditText textView) {
        this.textView = textView;
    }

    public void onToggle() {
        // Read after the field's transformation changed: without a password transformation the
        // text shows.
        visible = !(textView.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
