/*
 * Checks what HelpDialogSection adds to a HelpItemList for each section number: the item kinds in
 * order, chosen texts, icons, click handlers, and the list flags it sets or leaves alone. The
 * FirebaseAnalytics instance exposes an events list. Tests clear it before each run and read it to
 * see which event each section logs. One test also shows a section in a dialog on HomeActivity and
 * follows a link click to the activity it starts.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import bitpit.launcher.R;
import bitpit.launcher.ui.HomeActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpDialogSectionTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final HelpScreen screen = new HelpScreen(context);
    private final List<String> events = FirebaseAnalytics.getInstance(context).events;

    /**
     * Clearing before each test means only that test's logged events are checked.
     */
    @Before
    public void clearEvents() {
        events.clear();
    }

    /**
     * Runs the section on a new list with default flags and returns the list for inspection.
     */
    private HelpItemList build(int section) {
        HelpItemList list = new HelpItemList(context);
        new HelpDialogSection(screen, section).invoke(list);
        return list;
    }

    /**
     * Joins the item kinds with commas, so a whole sequence is compared as one string.
     */
    private static String kinds(HelpItemList list) {
        List<String> kinds = new ArrayList<>();
        for (DialogBuilder.Item item : list.items) {
            kinds.add(item.kind);
        }
        return String.join(",", kinds);
    }

    @Test
    public void howToSectionListsItsItemsInOrder() {
        // Section 0 logs its event, turns the title on, leaves the list not collapsible and sets
        // the books icon.
        HelpItemList list = build(0);
        assertEquals(List.of("help_dialog_how_to"), events);
        assertTrue(list.showTitle);
        assertFalse(list.collapsible);
        assertEquals(R.drawable.ic_ip_cat_books, list.iconRes);
        assertEquals("title,link,link,suggestion,link,spacer,secondaryText,textButton", kinds(list));
        // The second item is the move-clock link. Its HelpLink carries both a URL and an analytics
        // name.
        DialogBuilder.Item move = list.items.get(1);
        assertEquals(context.getText(R.string.help_dialog_how_to_move_clock_title), move.text);
        assertEquals(R.drawable.ic_ip_act_clock, move.resId);
        HelpLink link = (HelpLink) move.handler;
        assertEquals("https://help.homescreen.example/article/156-move-clock", link.url);
        assertEquals("help_dialog_how_to_suggestion", link.analyticsName);
        // The last item here is a textButton, and its SectionClickListener carries code 2.
        assertEquals(2, ((SectionClickListener) list.items.get(7).handler).code);
    }

    @Test
    public void proBugAndFeatureSectionsLogTheirEventFirst() {
        assertEquals("title,text,suggestion,link,link,link,text,suggestion,suggestion,link,spacer,secondaryText,textButton",
                kinds(build(1)));
        // Section 3 ends with a button after its textButton, and the code is read from that final
        // button.
        HelpItemList bugs = build(3);
        assertEquals("title,text,link,text,link,suggestion,suggestion,suggestion,textButton,button", kinds(bugs));
        // The upvote link keeps its description and has no analytics name.
        assertEquals(context.getText(R.string.help_android_issues_upvote_issues_description), bugs.items.get(2).detail);
        assertEquals(null, ((HelpLink) bugs.items.get(2).handler).analyticsName);
        assertEquals(5, ((SectionClickListener) bugs.items.get(9).handler).code);
        assertEquals("title,text,suggestion,suggestion,suggestion,suggestion,textButton,button", kinds(build(5)));
        // Section -1 builds the same kinds as section 5 and logs the same feature event. Each
        // build logs again, so these three builds give three feature events.
        assertEquals(kinds(build(5)), kinds(build(-1)));
        assertEquals(List.of("help_dialog_pro", "help_dialog_report_bug", "help_dialog_request_feature",
                "help_dialog_request_feature", "help_dialog_request_feature"), events);
    }

    @Test
    public void communityAndContactSectionsKeepTheListFlagsAndLogNothing() {
        HelpItemList community = new HelpItemList(context);
        // Setting collapsible first shows that section 2 leaves it as it is, while showTitle stays
        // false.
        community.collapsible = true;
        new HelpDialogSection(screen, 2).invoke(community);
        assertTrue(community.collapsible);
        assertFalse(community.showTitle);
        assertEquals("title,text,link,link", kinds(community));
        HelpItemList contact = build(4);
        // In section 4 the code sits on the textButton at the end. Like section 2, this section
        // logs no event.
        assertEquals("title,header,text,link,link,spacer,secondaryText,textButton", kinds(contact));
        assertEquals(6, ((SectionClickListener) contact.items.get(7).handler).code);
        assertTrue(events.isEmpty());
    }

    @Test
    public void shownSectionHasItsIconAndTappableLinks() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HelpItemList list = new HelpItemList(home);
        // Built on the activity so that the shown dialog can start activities through it.
        new HelpDialogSection(new HelpScreen(home), 0).invoke(list);
        // Showing sets list.dialog, which the lookups below read.
        DialogBuilders.show(list);
        assertEquals(R.drawable.ic_ip_cat_books, shadowOf((AlertDialog) list.dialog).getIconId());
        ArrayList<View> rows = new ArrayList<>();
        list.dialog.getWindow().getDecorView().findViewsWithText(rows,
                home.getString(R.string.help_dialog_how_to_move_clock_title),
                View.FIND_VIEWS_WITH_TEXT);
        // Clicking the move-clock row starts an activity whose data string is that link's URL.
        rows.get(0).performClick();
        assertEquals("https://help.homescreen.example/article/156-move-clock",
                shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void eventStaysLoggedWhenBuildingFails() {
        // A list without a context fails at its first text, after the event is logged.
        assertThrows(NullPointerException.class, () -> new HelpDialogSection(screen, 3).invoke(new HelpItemList(null)));
        // The event logged before the failure stays in the list.
        assertEquals(List.of("help_dialog_report_bug"), events);
    }
}
