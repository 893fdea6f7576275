/*
 * Packs twelve numbered function bodies and a fallback into one Function1, and picks the body by
 * an index fixed when the object is built. Most cases take a DialogBuilder and fill in its icon,
 * title, message and buttons for permission, location, weather and wellbeing prompts. The other
 * cases read a field, animate alpha, open a web address, lowercase a string, compute a power, run
 * a callback or build a spannable label. Callers must pass an argument of the type the chosen case
 * casts to, or invoke throws ClassCastException.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.view.View;

import bitpit.launcher.R;

import java.util.Locale;

import android.text.style.ImageSpan;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implements the raw Function1 interface, so one class can stand in for many lambdas, with an
 * untyped Object argument and result.
 */
public final class DialogLambda implements Function1 {
    /**
     * Chooses the switch branch in invoke. Values 0 to 11 select a numbered case, and any other
     * value, negatives included, falls to the default branch.
     */
    public final int caseIndex;

    public DialogLambda(int i) {
        this.caseIndex = i;
    }

    // Each case is a separate lambda body, selected by caseIndex.
    @Override
    public final Object invoke(Object obj) {
        // Cases that only have side effects return this shared Unit value, because invoke must
        // still return an Object.
        Unit voidResult = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                DialogBuilder dialogBuilder = (DialogBuilder) obj;
                Context context = dialogBuilder.context;
                DialogBuilders.setIcon(dialogBuilder, R.drawable.ic_ip_act_shield, true, 2);
                // The message comes from StringResources.appendTextAndGet, which is given the
                // permission title resource and the usage stats text resource along with the
                // builder.
                DialogBuilders.setMessage(dialogBuilder, StringResources.appendTextAndGet(context, R.string.dialog_permission_required_title, dialogBuilder, R.string.usage_stats_permission_text), false, false, 6);
                DialogBuilders.setPositiveButton(dialogBuilder, context.getText(R.string.button_grant_permission), null, false, false, false, null, 62);
                dialogBuilder.setCancelListener(null);
                return voidResult;
            case 1:
                // Returns the holder's value field as it is. A null argument throws
                // NullPointerException when the field is read.
                return ((FieldHolder) obj).value;
            case 2:
                AnimationTarget animationTarget = (AnimationTarget) obj;
                animationTarget.animateAlpha(0.1f, 5, 0);
                animationTarget.animateAlpha(0.1f, 6, 0);
                return voidResult;
            case 3:
                // Takes the context from the view passed in, so this case requires a View
                // argument.
                Delays.openUrl(((View) obj).getContext(), "https://help.app.example/article/59-klwp-integration");
                return voidResult;
            case 4:
                DialogBuilder dialogBuilder2 = (DialogBuilder) obj;
                Context context2 = dialogBuilder2.context;
                dialogBuilder2.setTitle(context2.getText(R.string.weather_location));
                // Of all the dialog cases, only this one sets the builder's key.
                dialogBuilder2.key = "WEATHER_LOCATION";
                DialogBuilders.setMessage(dialogBuilder2, context2.getText(R.string.weather_location_notice), false, false, 6);
                DialogBuilders.setPositiveButton(dialogBuilder2, context2.getText(R.string.button_okay), null, false, false, false, null, 62);
                dialogBuilder2.setCancelListener(null);
                return voidResult;
            case 5:
                DialogBuilder dialogBuilder3 = (DialogBuilder) obj;
                Context context3 = dialogBuilder3.context;
                DialogBuilders.setMessage(dialogBuilder3, StringResources.appendTextAndGet(context3, R.string.turn_on_location_title, dialogBuilder3, R.string.turn_on_location_message), false, false, 6);
                // Change settings opens the system's location settings, where the message asks
                // to turn location on.
                Intent settings = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // The lambda captures both context3 and the intent. FLAG_ACTIVITY_NEW_TASK lets
                // startActivity work even when the context is not an Activity.
                ActionCallback openSettings = () -> context3.startActivity(
                        settings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                // This is the only positive button here that gets a non-null action. It also
                // passes 30 where the other dialog cases pass 62.
                DialogBuilders.setPositiveButton(dialogBuilder3,
                        context3.getText(R.string.button_change_settings), null, false, false,
                        false, new ButtonAction(3, 3, openSettings), 30);
                dialogBuilder3.setCancelListener(null);
                return voidResult;
            case 6:
                // Locale.ROOT makes the result the same on every device locale, so a device set to
                // Turkish cannot turn "I" into a dotless i.
                return ((String) obj).toLowerCase(Locale.ROOT);
            case 7:
                // Raises the input to the power 1.5 and multiplies by 2.5. For example, 4.0 gives
                // 8.0 times 2.5, which is 20.0.
                return Math.pow((Double) obj, 1.5d) * (1.0d + 1.5d);
            case 8:
                DialogBuilder dialogBuilder4 = (DialogBuilder) obj;
                Context context4 = dialogBuilder4.context;
                DialogBuilders.setIcon(dialogBuilder4, R.drawable.ic_ip_act_shield, true, 2);
                dialogBuilder4.setTitle(context4.getString(R.string.allow_dialog_title, context4.getText(R.string.wellbeing_initiative_v2_app_usage_tracking_title)));
                DialogBuilders.setMessage(dialogBuilder4, context4.getText(R.string.wellbeing_initiative_v2_app_usage_tracking_description), false, false, 6);
                DialogBuilders.setPositiveButton(dialogBuilder4, context4.getText(R.string.button_grant_permission), null, false, false, false, null, 62);
                // Of all the cases, only this one adds a negative button. It also leaves the
                // cancel listener as it is.
                DialogBuilders.setNegativeButton(dialogBuilder4, context4.getText(R.string.button_no_thanks), null, 6);
                return voidResult;
            case 9:
                DialogBuilder dialogBuilder5 = (DialogBuilder) obj;
                Context context5 = dialogBuilder5.context;
                dialogBuilder5.setTitle(context5.getText(R.string.thank_you));
                DialogBuilders.setIcon(dialogBuilder5, R.drawable.ic_ip_act_heart, true, 2);
                DialogBuilders.setMessage(dialogBuilder5, context5.getText(R.string.wellbeing_initiative_thank_you), false, false, 6);
                DialogBuilders.setPositiveButton(dialogBuilder5, context5.getText(R.string.button_okay), null, false, false, false, null, 62);
                return voidResult;
            case 10:
                DialogBuilder dialogBuilder6 = (DialogBuilder) obj;
                Context context6 = dialogBuilder6.context;
                dialogBuilder6.setTitle(context6.getText(R.string.are_you_sure));
                DialogBuilders.setIcon(dialogBuilder6, R.drawable.ic_ip_act_sapling, true, 2);
                DialogBuilders.setMessage(dialogBuilder6, context6.getText(R.string.wellbeing_initiative_v2_migration_old_version_discontinued_notice), false, false, 6);
                DialogBuilders.setPositiveButton(dialogBuilder6, context6.getText(R.string.button_confirm), null, false, false, false, null, 62);
                dialogBuilder6.setCancelListener(null);
                return voidResult;
            // Runs the callback at once on the calling thread, then returns Unit.
            case 11:
                ((ActionCallback) obj).run();
                return voidResult;
            default:
                // Every index outside 0 to 11 lands here, so the argument must be a Context.
                Context context7 = (Context) obj;
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                // The ImageSpan covers the single space, so the drawable is drawn in that
                // character's place, with span flags 0.
                spannableStringBuilder.append(" ", new ImageSpan(context7, R.drawable.ic_ip_app_bitpit_launcher), 0);
                spannableStringBuilder.append((char) 8239);
                // The launcher name string follows the icon and the separator character, which
                // gives the label its order of image, separator, name.
                spannableStringBuilder.append(context7.getString(R.string.niagara_launcher));
                return spannableStringBuilder;
        }
    }
}
