/*
 * Opens SettingsActivity under Robolectric and checks the root screen it builds: the model's key,
 * title and ordered item keys, the click indexes of chosen items, the screen stack, and the
 * laid-out root view. One test stores the pro preference before launch and sees the title and
 * third item change. Another checks the order of the screen's sections.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import bitpit.launcher.settings.SettingsActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    /**
     * The list is raw, so each element is cast to PreferenceItem; any other element type fails the
     * test with a ClassCastException.
     */
    private static List<String> keys(List items) {
        List<String> keys = new ArrayList<>();
        for (Object o : items) {
            keys.add(((PreferenceItem) o).key);
        }
        return keys;
    }

    @Test
    public void openingSettingsPopulatesTheRootScreen() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ScreenModel model = activity.model;
        assertEquals("KEY_SCREEN_ROOT", model.key);
        // Without the pro preference, the title gains a second line naming the free version.
        assertEquals("Settings\nFree version", model.title.toString());
        assertFalse(model.navigable);
        assertEquals(List.of("KEY_SCREEN_DATABASE", "KEY_SCREEN_STATS", "KEY_NIAGARA_PRO", "KEY_SCREEN_SUPPORT",
                "KEY_SCREEN_PRO", "KEY_SCREEN_ABOUT"), keys(model.items));
        PreferenceItem pro = (PreferenceItem) model.items.get(2);
        assertEquals("Pro", pro.title.toString());
        assertEquals(28, ((IndexedAction) pro.clickListener).index);
        // After opening, the screen stack holds the root model and nothing else.
        assertEquals(List.of(model), activity.screens.screens);
        // createLayout: the root layout sits in its host, back button hidden, rows shown.
        assertTrue(activity.layout.isRoot);
        assertEquals(View.INVISIBLE, activity.layout.back.getVisibility());
        assertTrue(activity.layout.isAttachedToWindow());
        // One row for each of the six items listed above.
        assertEquals(6, activity.layout.rows.getChildCount());
    }

    @Test
    public void proActiveAddsTheYearlyUsageItem() {
        Context app = RuntimeEnvironment.getApplication();
        // This writes to the default shared-preferences file, named from the package, before the
        // activity is built so that it reads the value at creation. commit() makes the write
        // synchronous.
        app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putString("bitpit.launcher.key.PRO_USER_PROPERTY", "HasPro").commit();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ScreenModel model = activity.model;
        assertEquals("Settings", model.title.toString());
        assertEquals("KEY_USAGE_STATS", keys(model.items).get(2));
        PreferenceItem usage = (PreferenceItem) model.items.get(2);
        // The year is read at run time, so the expected title follows the calendar.
        assertEquals("Yearly usage stats " + Calendar.getInstance().get(Calendar.YEAR), usage.title.toString());
        assertEquals(26, ((IndexedListener) usage.clickListener).index);
        // With pro active, the item after usage stats reports that pro is active.
        assertEquals("Pro is active", ((PreferenceItem) model.items.get(3)).summary.toString());
    }

    @Test
    public void sectionsListDatabaseStatsSupportProAbout() {
        SettingsScreen screen = Robolectric.buildActivity(SettingsActivity.class).setup().get().screen;
        // Order matters: database, stats, support, pro, about.
        assertEquals(List.of(screen.databaseSection, screen.statsSection, screen.supportSection, screen.proSection,
                screen.aboutSection), screen.getSections());
    }
}
