package app.launcher;

import android.content.Context;
import android.view.View;

import bitpit.launcher.settings.SettingsActivity;

import java.util.Collections;
import java.util.List;

/**
 * A settings screen or section, registered under its key; populating it adds its entry to the
 * screen being built.
 */
public abstract class SettingsSection {
    public final String key;
    public final Context appContext;
    public final Object licenseSource;
    public final Object promoSource;
    /**
     * Subclasses set this before populate runs; left at 0, getString throws
     * Resources.NotFoundException.
     */
    public int titleRes;

    public SettingsSection(ScreenContext context, String key) {
        this.key = key;
        this.appContext = context.context;
        this.licenseSource = context.licenses;
        this.promoSource = context.promos;
    }

    /**
     * Adds this section's entry to the builder and returns the section's own screen model.
     */
    public ScreenModel populate(SettingsActivity activity, ScreenBuilder context) {
        PreferenceItem item = new PreferenceItem(this.key);
        item.title = this.appContext.getString(this.titleRes);
        item.summary = getSubtitle();
        // The entry goes into the parent builder before this section's own builder is made, so the
        // parent lists entries in call order.
        context.add(item);
        ScreenBuilder builder = new ScreenBuilder(context, this.key);
        // The section's screen takes its entry's title, so both always match.
        builder.title = item.title;
        return builder.build();
    }

    /**
     * A section's own screen is below the root: its back button shows.
     */
    public ScreenLayout createLayout(SettingsActivity activity, LayoutHost context) {
        return new ScreenLayout(activity, context, 0, false, View.VISIBLE);
    }

    /**
     * null makes the entry show its title alone, on one line.
     */
    public String getSubtitle() {
        return null;
    }

    /**
     * Empty unless a subclass overrides it: no subsections by default.
     */
    public List getSections() {
        return Collections.emptyList();
    }
}
