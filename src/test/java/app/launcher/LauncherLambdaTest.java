/*
 * Tests LauncherLambda, whose id selects what invoke does with its single argument: build
 * search-engine icon layers, build a survey question, fill dialog or popup builders, read holders,
 * register JSON element kinds or format a map entry. Dialog cases are checked by flattening the
 * builder's recorded items into one string, so order and content are compared in a single
 * assertion. Some tests also show the built dialogs and click their buttons to check which intent
 * starts.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import bitpit.launcher.R;
import bitpit.launcher.ui.HomeActivity;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LauncherLambdaTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private Object run(int id, Object arg) {
        return new LauncherLambda(id).invoke(arg);
    }

    /**
     * Runs the id against a fresh DialogScreen, asserts that the dialog case returns Unit, and
     * hands back the filled builder.
     */
    private DialogScreen dialog(int id) {
        DialogScreen builder = new DialogScreen(context);
        assertSame(Unit.INSTANCE, run(id, builder));
        return builder;
    }

    /**
     * Each item becomes its kind, then =text when it has text and #resId when the id is non-zero,
     * all joined by |; a message and an Okay button give message=...|positive=Okay.
     */
    static String items(DialogBuilder builder) {
        List<String> out = new ArrayList<>();
        for (DialogBuilder.Item item : builder.items) {
            out.add(item.kind + (item.text != null ? "=" + item.text : "") + (item.resId != 0 ? "#" + item.resId : ""));
        }
        return String.join("|", out);
    }

    private String s(int res) {
        return context.getString(res);
    }

    @Test
    public void searchEngineIconsHaveTheirLayers() {
        // Ids 0 to 4 give layers with a ColorDrawable background; the first two expect -1 and the
        // rest the named colors.
        int[] colors = {-1, -1, context.getColor(R.color.wolfram_alpha), context.getColor(R.color.niagara_ocean), context.getColor(R.color.niagara_ocean)};
        for (int id = 0; id <= 4; id++) {
            assertEquals(colors[id], ((ColorDrawable) ((IconLayers) run(id, context)).background).getColor());
        }
        // Id 4 also carries a foreground inflated from the launcher foreground drawable.
        assertEquals(R.drawable.ic_launcher_foreground, shadowOf(((IconLayers) run(4, context)).foreground).getCreatedFromResId());
        // Id 5 is given a set-up Activity and returns the music category drawable itself rather
        // than layers.
        Drawable music = (Drawable) run(5, Robolectric.buildActivity(android.app.Activity.class).setup().get());
        assertEquals(R.drawable.ic_ip_cat_music, shadowOf(music).getCreatedFromResId());
    }

    @Test
    public void surveyQuestionOffersSixAnswersInOrder() {
        // Id 6 builds the question with no subtitle; only the first and last answers carry a
        // description, shown as + in the collected list.
        SurveyQuestion question = (SurveyQuestion) run(6, context);
        assertEquals(s(R.string.wi_survey_phone_satisfaction_title), question.title.toString());
        assertNull(question.subtitle);
        List<String> answers = new ArrayList<>();
        for (Object o : question.answers) {
            AnswerRecord a = (AnswerRecord) o;
            answers.add(a.type + (a.description != null ? "+" : ""));
        }
        assertEquals(List.of("VERY_DISSATISFIED+", "DISSATISFIED", "SLIGHTLY_DISSATISFIED", "SLIGHTLY_SATISFIED",
                "SATISFIED", "VERY_SATISFIED+"), answers);
    }

    @Test
    public void messageDialogsJoinTheirTwoTextsAndAddTheirButton() {
        // Each row is id, first text, second text and button: the message is the two texts joined
        // by a blank line, and the button is the positive one.
        int[][] cases = {
                {7, R.string.wi_survey_unwanted_overall_app_use_prompt, R.string.dialog_weather_location_no_results, R.string.button_okay},
                {9, R.string.wi_survey_stop_receiving_surveys_title, R.string.wi_survey_stop_receiving_surveys_message, R.string.button_confirm},
                {15, R.string.backup_restore_failed, R.string.backup_restore_failed_cause_invalid_file, R.string.button_okay},
                {16, R.string.backup_restore_successful, R.string.restart_launcher_to_apply_changes, R.string.button_okay},
                {19, R.string.error_unknown, R.string.error_font_invalid, R.string.button_okay},
                {24, R.string.invite_accepting_failed_title, R.string.invite_accepting_failed_restricted, R.string.button_learn_more},
                {25, R.string.account_please_enter_email, R.string.invite_provide_email, R.string.button_continue}};
        for (int[] c : cases) {
            assertEquals("message=" + s(c[1]) + "\n\n" + s(c[2]) + "|positive=" + s(c[3]), items(dialog(c[0])));
        }
        // The button of id 24 dispatches through ButtonAction case 2.
        assertEquals(2, ((ButtonAction) dialog(24).items.get(1).handler).caseIndex);
        // Id 9 clears a dismiss listener that was set beforehand.
        DialogScreen stop = new DialogScreen(context);
        stop.setDismissListener(d -> { });
        run(9, stop);
        assertNull(stop.dismissListener);
    }

    @Test
    public void titledDialogsAddTitleIconMessageAndButton() {
        // These ids put a title and an icon resource ahead of the message; id 11 has no message
        // and id 20 has no button.
        assertEquals("title=Thank you|icon#" + R.drawable.ic_ip_act_heart + "|message=" + s(R.string.wellbeing_initiative_thank_you)
                + "|positive=Okay", items(dialog(8)));
        assertEquals("title=Thank you|icon#" + R.drawable.ic_ip_act_heart + "|message=" + s(R.string.survey_thank_you)
                + "|positive=Okay", items(dialog(10)));
        assertEquals("title=Usage breaker State enabled|icon#" + R.drawable.ic_ip_act_timer + "|positive=Okay", items(dialog(11)));
        assertEquals("title=Haptics Playground|message=No vibrator found", items(dialog(20)));
    }

    @Test
    public void loadingDialogsShowThemselvesAndStayOnBack() {
        // Id 14 shows its dialog at once with the backup title and makes it non-cancelable.
        DialogScreen backup = dialog(14);
        assertEquals(s(R.string.create_backup_loading_dialog_title), shadowOf((android.app.AlertDialog) backup.dialog).getTitle().toString());
        assertFalse(((ShadowDialog) shadowOf(backup.dialog)).isCancelable());
        // Branch 26 turns cancelable off after showing: Back still leaves the dialog up.
        DialogScreen loading = dialog(26);
        loading.dialog.onBackPressed();
        assertTrue(loading.dialog.isShowing());
    }

    @Test
    public void shownDialogButtonsOpenWhatTheyName() {
        // Each builder is bound to a set-up HomeActivity so that clicking its positive button
        // records the started intent on the activity's shadow.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        List<String> opened = new ArrayList<>();
        for (Function1 build
                : List.of(new LauncherLambda(24), new IndexedInvoker(2), new DialogLambda(5))) {
            DialogScreen builder = new DialogScreen(home);
            build.invoke(builder);
            DialogBuilders.show(builder);
            ((AlertDialog) builder.dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                    .performClick();
            // Idling the main looper lets the click's posted work run before the started intent is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(home).getNextStartedActivity();
            // Web links are compared by their data string and settings screens by action.
            opened.add(intent.getData() != null ? intent.getDataString() : intent.getAction());
        }
        assertEquals(List.of("https://help.app.example/article/82-pro-without-google-services",
                "https://help.homescreen.example", Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                opened);
    }

    @Test
    public void shortcutDialogBindsThePreviewWithItsLabel() {
        DialogScreen builder = dialog(27);
        // The switch-launcher text goes ahead of the message; the label is the launcher's name.
        assertEquals("message=" + s(R.string.pref_switch_launcher) + "\n\n" + s(R.string.error_shortcut_not_default) + "|positive=Okay", items(builder));
        // The builder only names a layout and a binder, so the test inflates the layout and calls
        // the binder with the builder and the view.
        View preview = View.inflate(context, builder.contentLayout, null);
        builder.contentBinder.invoke(builder, preview);
        assertEquals(s(R.string.niagara_launcher), ((TextView) preview.findViewById(R.id.shortcut_preview_label)).getText().toString());
        // Clicking the preview starts the home-settings screen from the application context.
        preview.performClick();
        assertEquals(android.provider.Settings.ACTION_HOME_SETTINGS, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }

    @Test
    public void locationPopupHasPromptThenFavoritesAndAllApps() {
        HelpItemList popup = new HelpItemList(context);
        // Id 18 fills the popup with a title, a prompt, then the favorites and all-apps options;
        // the favorites option's handler is keyed on SurveyRepository.HOME.
        run(18, popup);
        assertEquals("title=" + s(R.string.pop_up_location_selection_title) + "|text=" + s(R.string.pop_up_location_selection_prompt)
                + "|option=" + s(R.string.pop_up_location_selection_favorites) + "|option=" + s(R.string.pop_up_location_selection_all_apps),
                items(popup));
        assertEquals(SurveyRepository.HOME, ((PopupOption) popup.items.get(2).handler).key);
    }

    @Test
    public void holdersConstantAndRefresh() {
        // Ids 12, 13 and 23 return what their holder carries; id 17 ignores its argument and
        // returns 400 as a Long.
        assertSame(context, run(12, new ContextHolder(context)));
        assertEquals("v", run(13, new ValueHolder("v")));
        StateHolder state = new StateHolder();
        state.value = 5;
        assertEquals(5, run(23, state));
        assertEquals(400L, run(17, null));
        int[] refreshed = {0};
        // Id 22 calls refresh on its argument once.
        run(22, (Refreshable) () -> refreshed[0]++);
        assertEquals(1, refreshed[0]);
        // Id 21 uses and casts its argument, so null throws NullPointerException and a String
        // throws ClassCastException.
        assertThrows(NullPointerException.class, () -> run(21, null));
        assertThrows(ClassCastException.class, () -> run(21, "x"));
    }

    @Test
    public void jsonElementKindsAreRegisteredInOrder() {
        // Id 28 is the builder block for a sealed descriptor and must add the same five element
        // names and serial names, in the same order, as the library's own JsonElement descriptor.
        SerialDescriptor built = SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.json.JsonElement",
                PolymorphicKind.SEALED.INSTANCE, new SerialDescriptor[0], new LauncherLambda(28));
        SerialDescriptor real = JsonElement.Companion.serializer().getDescriptor();
        assertEquals(5, built.getElementsCount());
        for (int i = 0; i < 5; i++) {
            assertEquals(real.getElementName(i), built.getElementName(i));
            assertEquals(real.getElementDescriptor(i).getSerialName(), built.getElementDescriptor(i).getSerialName());
        }
    }

    @Test
    public void defaultFormatsAMapEntryAsQuotedKeyColonValue() {
        // Ids 99 and -1 both format a map entry as a JSON-quoted key, a colon and the value; a
        // quote inside the key is escaped and a null value prints null.
        assertEquals("\"a\\\"b\":1", run(99, new AbstractMap.SimpleEntry<>("a\"b", JsonElementKt.JsonPrimitive(1))));
        assertEquals("\"k\":null", run(-1, new AbstractMap.SimpleEntry<>("k", null)));
    }
}
