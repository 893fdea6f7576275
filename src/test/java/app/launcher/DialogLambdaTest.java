/*
 * Robolectric tests for DialogLambda, which is built with an integer index and invoked with one
 * argument, the index choosing what it does with it. Dialog indexes fill a DialogScreen builder
 * and return Unit; the dialog helper flattens the builder through LauncherLambdaTest.items and
 * appends "|cancelable" when a cancel listener is still set and the key when one is set. Other
 * indexes return a value from the argument, start an activity, drive an animation target, run a
 * callback or build the launcher name.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;

import bitpit.launcher.R;
import bitpit.launcher.ui.HomeActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DialogLambdaTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private Object run(int index, Object arg) {
        // A new DialogLambda is built for each call; the argument must be the type that index
        // casts to.
        return new DialogLambda(index).invoke(arg);
    }

    private String dialog(int index) {
        DialogScreen builder = new DialogScreen(context);
        // The cancel listener is set beforehand so the suffix shows whether the index keeps it:
        // indexes 0, 4, 5 and 10 clear it, 8 and 9 keep it.
        builder.setCancelListener(d -> { });
        assertSame(Unit.INSTANCE, run(index, builder));
        // The flattened form reads items, then "|cancelable" if a listener remains, then "|" and
        // the key if one is set.
        return LauncherLambdaTest.items(builder) + (builder.cancelListener == null ? "" : "|cancelable") + (builder.key == null ? "" : "|" + builder.key);
    }

    private String s(int res) {
        return context.getString(res);
    }

    @Test
    public void permissionAndLocationDialogs() {
        // The message joins the permission title and text with a blank line between them.
        assertEquals("icon#" + R.drawable.ic_ip_act_shield + "|message=" + s(R.string.dialog_permission_required_title) + "\n\n"
                + s(R.string.usage_stats_permission_text) + "|positive=" + s(R.string.button_grant_permission), dialog(0));
        // The weather location dialog alone carries a key, WEATHER_LOCATION.
        assertEquals("title=" + s(R.string.weather_location) + "|message=" + s(R.string.weather_location_notice)
                + "|positive=Okay|WEATHER_LOCATION", dialog(4));
        assertEquals("message=" + s(R.string.turn_on_location_title) + "\n\n" + s(R.string.turn_on_location_message)
                + "|positive=" + s(R.string.button_change_settings), dialog(5));
        DialogScreen location = new DialogScreen(context);
        run(5, location);
        // The second item of the location dialog is a ButtonAction with case index 3.
        assertEquals(3, ((ButtonAction) location.items.get(1).handler).caseIndex);
    }

    @Test
    public void shownIconWithoutTitleIsTheHeader() {
        // A real activity is used so the dialog can be shown.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        DialogScreen builder = new DialogScreen(home);
        run(0, builder);
        DialogBuilders.show(builder);
        // With an icon and no title, the icon view becomes the dialog's custom title and shows the
        // shield drawable.
        ImageView icon = (ImageView) shadowOf((AlertDialog) builder.dialog).getCustomTitleView();
        assertTrue(icon.isShown());
        assertEquals(R.drawable.ic_ip_act_shield,
                shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void wellbeingDialogs() {
        // The title is "Allow " followed by the tracking title string.
        assertEquals("icon#" + R.drawable.ic_ip_act_shield + "|title=Allow " + s(R.string.wellbeing_initiative_v2_app_usage_tracking_title)
                + "|message=" + s(R.string.wellbeing_initiative_v2_app_usage_tracking_description) + "|positive="
                + s(R.string.button_grant_permission) + "|negative=" + s(R.string.button_no_thanks) + "|cancelable", dialog(8));
        assertEquals("title=Thank you|icon#" + R.drawable.ic_ip_act_heart + "|message=" + s(R.string.wellbeing_initiative_thank_you)
                + "|positive=Okay|cancelable", dialog(9));
        assertEquals("title=" + s(R.string.are_you_sure) + "|icon#" + R.drawable.ic_ip_act_sapling + "|message="
                + s(R.string.wellbeing_initiative_v2_migration_old_version_discontinued_notice) + "|positive=" + s(R.string.button_confirm),
                dialog(10));
    }

    @Test
    public void valuesAnimationLinkAndCallback() {
        FieldHolder holder = new FieldHolder();
        holder.value = "held";
        // Index 1 returns the holder's value unchanged.
        assertEquals("held", run(1, holder));
        List<String> animated = new ArrayList<>();
        // Index 2 calls the target twice with alpha 0.1 and delay 0, for targets 5 and then 6.
        run(2, (AnimationTarget) (alpha, target, delay) -> animated.add(alpha + "/" + target + "/" + delay));
        assertEquals(List.of("0.1/5/0", "0.1/6/0"), animated);
        run(3, new View(context));
        // Index 3 starts a VIEW intent for the help article link.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://help.app.example/article/59-klwp-integration", opened.getDataString());
        Locale previous = Locale.getDefault();
        Locale.setDefault(new Locale("tr"));
        try {
            // Lowercased the same whatever the user's language: no dotless i in Turkish.
            assertEquals("title", run(6, "TITLE"));
        } finally {
            Locale.setDefault(previous);
        }
        // Index 7 maps 4.0 to 20.0.
        assertEquals(20.0, (Double) run(7, 4.0), 1e-9);
        int[] ran = {0};
        // Index 11 runs the callback exactly once.
        run(11, (ActionCallback) () -> ran[0]++);
        assertEquals(1, ran[0]);
    }

    @Test
    public void otherIndexesGiveTheLauncherNameWithItsIcon() {
        // Index 12 returns a space, a narrow no-break space, then the launcher name, with one
        // ImageSpan covering only the first character.
        SpannableStringBuilder name = (SpannableStringBuilder) run(12, context);
        assertEquals(" \u202F" + s(R.string.niagara_launcher), name.toString());
        ImageSpan[] icon = name.getSpans(0, name.length(), ImageSpan.class);
        assertEquals(1, icon.length);
        assertEquals(0, name.getSpanStart(icon[0]));
        assertEquals(1, name.getSpanEnd(icon[0]));
        // A negative index gives the same text, so indexes with no case of their own fall to this
        // default.
        assertEquals(name.toString(), run(-3, context).toString());
    }
}
