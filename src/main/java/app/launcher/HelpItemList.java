package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * A list dialog (help sections, pop-ups): items kept in call order like any dialog, with the
 * list's own icon and flags.
 */
public class HelpItemList extends DialogBuilder {
    public int iconRes;
    public boolean enabled;
    public boolean showTitle;
    public boolean collapsible;
    /** The text the list shows under its items. */
    public CharSequence content;

    public HelpItemList(Context context) {
        super(context);
    }

    public void addSpacer() {
        // A spacer carries no text, icon resource or handler.
        add("spacer", null, null, 0, null);
    }

    public void addButton(CharSequence label, CharSequence subtitle, Object handler) {
        // Buttons take no icon; the resource id passed is 0.
        add("button", label, subtitle, 0, handler);
    }

    public Drawable loadIcon(int resId) {
        // Resolves against the list's context and its theme; an unknown id throws
        // Resources.NotFoundException.
        return ContextCompat.getDrawable(this.context, resId);
    }
}
