package app.launcher;

import android.view.View;
import android.widget.TextView;

import bitpit.launcher.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Fills the shortcut preview of a dialog's content: shows the label, and a click on the preview
 * runs the callback with the preview.
 */
public final class ShortcutPreviewBinder implements Function2 {
    public final Function1 callback;
    public final CharSequence label;

    public ShortcutPreviewBinder(Function1 callback, CharSequence label) {
        this.callback = callback;
        this.label = label;
    }

    @Override
    public Object invoke(Object dialog, Object view) {
        View preview = (View) view;
        ((TextView) preview.findViewById(R.id.shortcut_preview_label)).setText(this.label);
        // The callback receives the clicked view, which is this preview.
        preview.setOnClickListener(v -> this.callback.invoke(v));
        return Unit.INSTANCE;
    }
}
