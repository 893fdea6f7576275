package app.launcher;

import android.view.View;
import android.widget.EditText;

/**
 * The search box: its text field, shown in its panel until dismissed.
 */
public final class SearchBox {
    public final View panel;
    public final EditText textField;

    public SearchBox(View panel, EditText textField) {
        this.panel = panel;
        this.textField = textField;
    }

    /**
     * Focus is cleared before hiding, so the text field does not keep focus while its panel is
     * gone.
     */
    public void dismiss() {
        textField.clearFocus();
        panel.setVisibility(View.GONE);
    }
}
