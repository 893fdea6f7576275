/*
 * Builds one settings screen as a vertical stack of back button, title and row list, and attaches
 * itself to the host's container as soon as it is constructed; show then fills the title and rows
 * from a ScreenModel, one TextView per PreferenceItem.
 */
package app.launcher;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import bitpit.launcher.settings.SettingsActivity;

import java.util.List;

/**
 * The layout of one settings screen, placed in its host: a back button, the title and the rows.
 */
public final class ScreenLayout extends LinearLayout {
    public final boolean isRoot;
    public final ImageButton back;
    public final TextView title;
    public final LinearLayout rows;

    public ScreenLayout(SettingsActivity activity, LayoutHost host, int paddingTop, boolean isRoot, int backVisibility) {
        super(activity);
        this.isRoot = isRoot;
        setOrientation(VERTICAL);
        setPadding(0, paddingTop, 0, 0);
        back = new ImageButton(activity);
        back.setVisibility(backVisibility);
        // Clicking back goes through the activity's back dispatcher, the same path the system back
        // gesture takes.
        back.setOnClickListener(v -> activity.getOnBackPressedDispatcher().onBackPressed());
        title = new TextView(activity);
        rows = new LinearLayout(activity);
        rows.setOrientation(VERTICAL);
        addView(back);
        addView(title);
        addView(rows);
        host.container.addView(this);
    }

    /**
     * Shows the model's title and one row per item, in the model's order.
     */
    public void show(ScreenModel model) {
        title.setText(model.title);
        // Clearing first lets show be called again to replace the rows rather than append to them.
        rows.removeAllViews();
        for (Object o : (List) model.items) {
            PreferenceItem item = (PreferenceItem) o;
            TextView row = new TextView(getContext());
            // A null summary shows the title alone; otherwise the title and summary sit on two
            // lines.
            row.setText(item.summary == null ? item.title : item.title + "\n" + item.summary);
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.iconRes, 0, 0, 0);
            row.setOnClickListener(item.clickListener);
            row.setTag(item.key);
            rows.addView(row);
        }
    }
}
