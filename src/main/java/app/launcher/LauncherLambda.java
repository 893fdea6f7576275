/*
 * Implements one Function1 whose behaviour is picked by an integer fixed at construction, so one
 * class can serve as many small callbacks. invoke switches on that integer and casts its single
 * argument to what the chosen case needs. Depending on the case, that argument is a Context used
 * to build a layered icon, a tinted drawable or a satisfaction survey question. It may also be a
 * DialogBuilder or HelpItemList to fill with titles, messages, icons and buttons, a holder whose
 * field is read, a ClassSerialDescriptorBuilder to register JSON element kinds, or a map entry to
 * format. The integer is the only state, so one instance does the same thing on every call.
 */
package app.launcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import bitpit.launcher.R;
import bitpit.launcher.ui.HomeActivity;
import bitpit.launcher.usage.survey.SurveyQuestionType;
import bitpit.launcher.usage.survey.SurveyResponseType;

import java.util.List;
import java.util.Map;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.internal.StringOpsKt;

/**
 * Single function object that runs one of several small callbacks, chosen by the id given at construction.
 */
public final class LauncherLambda implements Function1 {
    /**
     * Selects the branch of invoke. It is set once in the constructor and never changed. Ids 0 to
     * 28 have their own branch; any other value, negative ones included, falls through to the
     * map-entry formatter.
     */
    public final int caseIndex;

    /**
     * Accepts any int without checking it, so an unknown id only shows up when invoke casts its
     * argument to Map.Entry.
     */
    public LauncherLambda(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    /**
     * Returns the built object for the icon, survey, holder and formatter cases, a boxed Long for
     * id 17, and Unit.INSTANCE for cases that only change their argument. The argument is cast
     * without a type check, so passing the wrong kind of object for an id throws
     * ClassCastException, and a null argument fails in every case that dereferences it.
     */
    @Override
    public final Object invoke(Object p) {
        // Each case returns or throws directly, so no branch ever falls through into the next one.
        switch (this.caseIndex) {
            // Ids 0 to 4 each return a new IconLayers that puts a foreground logo drawable over a
            // solid ColorDrawable. They differ only in which foreground and background color they
            // use, and all of them pass true and 8 as the last two arguments.
            case 0: {
                Drawable foreground = ContextCompat.getDrawable((Context) p, R.drawable.ic_logo_youtube_foreground);
                // Color.WHITE is the opaque ARGB value 0xFFFFFFFF, so the logo sits on a fully
                // opaque white background.
                ColorDrawable background = new ColorDrawable(Color.WHITE);
                return new IconLayers(background, foreground, true, 8);
            }
            case 1: {
                Drawable foreground = ContextCompat.getDrawable((Context) p, R.drawable.ic_logo_google_translate_foreground);
                ColorDrawable background = new ColorDrawable(Color.WHITE);
                return new IconLayers(background, foreground, true, 8);
            }
            case 2: {
                Context context = (Context) p;
                Drawable foreground = ContextCompat.getDrawable(context, R.drawable.ic_logo_wolfram_alpha_foreground);
                // The background color is resolved from a color resource against the given Context
                // rather than taken from a constant, so it can differ with that Context's
                // configuration.
                int color = ContextCompat.getColor(context, R.color.wolfram_alpha);
                ColorDrawable background = new ColorDrawable(color);
                return new IconLayers(background, foreground, true, 8);
            }
            case 3: {
                Context context = (Context) p;
                int color = ContextCompat.getColor(context, R.color.niagara_ocean);
                ColorDrawable background = new ColorDrawable(color);
                Drawable foreground = ContextCompat.getDrawable(context, R.drawable.ic_launcher_foreground);
                return new IconLayers(background, foreground, true, 8);
            }
            // Builds exactly the same icon as id 3, with fresh drawables on each call, so either
            // id gives equal layers.
            case 4: {
                Context context = (Context) p;
                int color = ContextCompat.getColor(context, R.color.niagara_ocean);
                ColorDrawable background = new ColorDrawable(color);
                Drawable foreground = ContextCompat.getDrawable(context, R.drawable.ic_launcher_foreground);
                return new IconLayers(background, foreground, true, 8);
            }
            case 5: {
                Context context = (Context) p;
                Drawable icon = ContextCompat.getDrawable(context, R.drawable.ic_ip_cat_music);
                // The tint color is read from the onBackgroundColor theme attribute of the given
                // Context through ResourceUtils.resolveColor, so the icon follows the current
                // theme instead of using a fixed color.
                int color = ResourceUtils.resolveColor(context, R.attr.onBackgroundColor, null, 6);
                // The icon is wrapped so that DrawableCompat applies the tint consistently across
                // API levels. The wrapped object, not the raw icon, is what this case returns.
                Drawable tinted = DrawableCompat.wrap(icon);
                DrawableCompat.setTint(tinted, color);
                return tinted;
            }
            // Builds the phone-satisfaction question with six answers ordered from very
            // dissatisfied to very satisfied; the array order below is the order of the list.
            case 6: {
                Context context = (Context) p;
                SurveyQuestionType satisfaction = SurveyQuestionType.PHONE_SATISFACTION;
                CharSequence title = context.getText(R.string.wi_survey_phone_satisfaction_title);
                SurveyResponseType veryDissatisfied = SurveyResponseType.VERY_DISSATISFIED;
                CharSequence veryDissatisfiedText = context.getText(R.string.wi_survey_phone_satisfaction_option_very_dissatisfied);
                CharSequence veryDissatisfiedDescription = context.getText(R.string.wi_survey_phone_satisfaction_option_very_dissatisfied_description);
                // Only the two end answers carry a description text, and they use the
                // four-argument form ending in the icon id. The four middle answers have no
                // description and pass their icon id followed by 4.
                AnswerRecord veryDissatisfiedAnswer = new AnswerRecord(veryDissatisfied,
                        veryDissatisfiedText, veryDissatisfiedDescription,
                        R.drawable.ic_ip_act_sentiment_very_dissatisfied);
                SurveyResponseType dissatisfied = SurveyResponseType.DISSATISFIED;
                CharSequence dissatisfiedText = context.getText(R.string.wi_survey_phone_satisfaction_option_dissatisfied);
                AnswerRecord dissatisfiedAnswer = new AnswerRecord(dissatisfied, dissatisfiedText,
                        R.drawable.ic_ip_act_sentiment_dissatisfied, 4);
                SurveyResponseType slightlyDissatisfied = SurveyResponseType.SLIGHTLY_DISSATISFIED;
                CharSequence slightlyDissatisfiedText = context.getText(R.string.wi_survey_phone_satisfaction_option_slightly_dissatisfied);
                AnswerRecord slightlyDissatisfiedAnswer = new AnswerRecord(slightlyDissatisfied,
                        slightlyDissatisfiedText,
                        R.drawable.ic_ip_act_sentiment_slightly_dissatisfied, 4);
                SurveyResponseType slightlySatisfied = SurveyResponseType.SLIGHTLY_SATISFIED;
                CharSequence slightlySatisfiedText = context.getText(R.string.wi_survey_phone_satisfaction_option_slightly_satisfied);
                AnswerRecord slightlySatisfiedAnswer = new AnswerRecord(slightlySatisfied,
                        slightlySatisfiedText,
                        R.drawable.ic_ip_act_sentiment_slightly_satisfied, 4);
                SurveyResponseType satisfied = SurveyResponseType.SATISFIED;
                CharSequence satisfiedText = context.getText(R.string.wi_survey_phone_satisfaction_option_satisfied);
                AnswerRecord satisfiedAnswer = new AnswerRecord(satisfied, satisfiedText,
                        R.drawable.ic_ip_act_sentiment_satisfied, 4);
                SurveyResponseType verySatisfied = SurveyResponseType.VERY_SATISFIED;
                CharSequence verySatisfiedText = context.getText(R.string.wi_survey_phone_satisfaction_option_very_satisfied);
                CharSequence verySatisfiedDescription = context.getText(R.string.wi_survey_phone_satisfaction_option_very_satisfied_description);
                // ArraysKt.asList wraps the array as a fixed-size list backed by it, so answers
                // cannot be added to or removed from the question's list.
                List answers = ArraysKt.asList(new AnswerRecord[]{veryDissatisfiedAnswer,
                        dissatisfiedAnswer, slightlyDissatisfiedAnswer, slightlySatisfiedAnswer,
                        satisfiedAnswer,
                        new AnswerRecord(verySatisfied, verySatisfiedText, verySatisfiedDescription,
                        R.drawable.ic_ip_act_sentiment_very_satisfied)});
                // The question takes null in its second and fourth positions and 250 as its last
                // argument, together with the title and the six-item list.
                return new SurveyQuestion(satisfaction, null, title, null, answers, 250);
            }
            // Ids 7, 9, 15, 16, 19, 24 and 25 share one shape. Each builds a message with
            // StringResources.appendTextAndGet from two string ids plus the builder, then adds one
            // positive button. None of them calls show; they only configure the builder.
            case 7: {
                DialogBuilder builder = (DialogBuilder) p;
                Context context = builder.context;
                DialogBuilderKt.setMessage(builder,
                        StringResources.appendTextAndGet(context,
                        R.string.wi_survey_unwanted_overall_app_use_prompt, builder,
                        R.string.dialog_weather_location_no_results), false, false, 6);
                // Every plain positive button in this switch passes its label, then null, false,
                // false, false, null and 62; only id 24 differs.
                DialogBuilderKt.setPositiveButton(builder, context.getText(R.string.button_okay), null, false,
                        false, false, null, 62);
                return Unit.INSTANCE;
            }
            // Ids 8 and 10 build the same thank-you dialog, with a title, a heart icon and an okay
            // button. They differ only in the message string.
            case 8: {
                DialogBuilder builder = (DialogBuilder) p;
                Context context = builder.context;
                builder.setTitle(context.getText(R.string.thank_you));
                DialogBuilderKt.setIcon(builder, R.drawable.ic_ip_act_heart, true, 2);
                DialogBuilderKt.setMessage(builder, context.getText(R.string.wellbeing_initiative_thank_you),
                        false, false, 6);
                DialogBuilderKt.setPositiveButton(builder, context.getText(R.string.button_okay), null, false,
                        false, false, null, 62);
                return Unit.INSTANCE;
            }
            case 9: {
                DialogBuilder builder = (DialogBuilder) p;
                Context context = builder.context;
                DialogBuilderKt.setMessage(builder,
                        StringResources.appendTextAndGet(context,
                        R.string.wi_survey_stop_receiving_surveys_title, builder,
                        R.string.wi_survey_stop_receiving_surveys_message), false, false, 6);
                DialogBuilderKt.setPositiveButton(builder, context.getText(R.string.button_confirm), null,
                        false, false, false, null, 62);
                // Among the dialog cases, only ids 9 and 27 also call setDismissListener with null
                // after adding their button.
                builder.setDismissListener(null);
                return Unit.INSTANCE;
            }
            case 10: {
                DialogBuilder builder = (DialogBuilder) p;
                Context context = builder.context;
                builder.setTitle(context.getText(R.string.thank_you));
                DialogBuilderKt.setIcon(builder, R.drawable.ic_ip_act_heart, true, 2);
                DialogBuilderKt.setMessage(builder, context.getText(R.string.survey_thank_you), false, false, 6);
                DialogBuilderKt.setPositiveButton(builder, context.getText(R.string.button_okay), null, false,
                        false, false, null, 62);
                return Unit.INSTANCE;
            }
            case 11: {
                DialogBuilder builder = (DialogBuilder) p;
                // ResourceUtils.joinText builds the title from the usage breaker and enabled
                // strings, with the concatenation_space id passed first. This dialog sets no
                // message, only a title, an icon and a button.
                builder.setTitle(ResourceUtils.joinText(builder.context,
                        R.string.concatenation_space, R.string.usage_breaker, R.string.state_enabled, null, null,
                        24));
                DialogBuilderKt.setIcon(builder, R.drawable.ic_ip_act_timer, true, 2);
                DialogBuilderKt.setPositiveButton(builder,
                        builder.context.getText(R.string.button_okay), null, false, false, false, null,
                        62);
                return Unit.INSTANCE;
            }
            // Ids 12, 13 and 23 only read one field from the holder passed in, so a null argument
            // throws NullPointerException.
            case 12:
                return ((ContextHolder) p).context;
            case 13:
                return ((ValueHolder) p).value;
            case 14: {
                // Ids 14 and 26 are the only cases that call DialogBuilderKt.show themselves.
                // Cancelable is turned off on the builder options before the show call, and no
                // button is added, so these dialogs get only a title.
                DialogBuilder builder = (DialogBuilder) p;
                builder.setTitle(builder.context.getText(R.string.create_backup_loading_dialog_title));
                builder.options.cancelable = false;
                DialogBuilderKt.show(builder);
                return Unit.INSTANCE;
            }
            case 15: {
                DialogBuilder builder = (DialogBuilder) p;
                Context context = builder.context;
                DialogBuilderKt.setMessage(builder,
                        StringResources.appendTextAndGet(context, R.string.backup_restore_failed, builder,
                        R.string.backup_restore_failed_cause_invalid_file), false, false, 6);
                DialogBuilderKt.setPositiveButton(builder, context.getText(R.string.button_okay), null, false,
                        false, false, null, 62);
                return Unit.INSTANCE;
            }
            case 16: {
                DialogBuilder builder = (DialogBuilder) p;
                Context context = builder.context;
                DialogBuilderKt.setMessage(builder,
                        StringResources.appendTextAndGet(context, R.string.backup_restore_successful, builder,
                        R.string.restart_launcher_to_apply_changes), false, false, 6);
                DialogBuilderKt.setPositiveButton(builder, context.getText(R.string.button_okay), null, false,
                        false, false, null, 62);
                return Unit.INSTANCE;
            }
            // Returns the constant 400 as a boxed Long and ignores the argument, which may even be
            // null.
            case 17:
                return 400L;
            case 18: {
                // Fills a popup with a title, a prompt line and two options keyed by
                // SurveyRepository.HOME and SurveyRepository.ALL, in that order. Each option gets
                // a label and an icon loaded through the popup itself, and both pass the same
                // trailing 1012.
                HelpItemList popup = (HelpItemList) p;
                Context context = popup.context;
                popup.setTitle(context.getText(R.string.pop_up_location_selection_title));
                DialogItems.addText(popup,
                        context.getText(R.string.pop_up_location_selection_prompt), false, false, 14);
                LocationPopups.addOption(popup, SurveyRepository.HOME,
                        context.getText(R.string.pop_up_location_selection_favorites), null,
                        popup.loadIcon(R.drawable.ic_ip_act_star), null, null, false, false, null, null, 1012);
                LocationPopups.addOption(popup, SurveyRepository.ALL,
                        context.getText(R.string.pop_up_location_selection_all_apps), null,
                        popup.loadIcon(R.drawable.ic_ip_act_alphabet), null, null, false, false, null, null,
                        1012);
                return Unit.INSTANCE;
            }
            case 19: {
                DialogBuilder builder = (DialogBuilder) p;
                Context context = builder.context;
                DialogBuilderKt.setMessage(builder,
                        StringResources.appendTextAndGet(context, R.string.error_unknown, builder,
                        R.string.error_font_invalid), false, false, 6);
                DialogBuilderKt.setPositiveButton(builder, context.getText(R.string.button_okay), null, false,
                        false, false, null, 62);
                return Unit.INSTANCE;
            }
            case 20: {
                DialogBuilder builder = (DialogBuilder) p;
                // The title and message are literal strings, not resources, so they are not
                // localized like the other dialogs. No button is added.
                builder.setTitle("Haptics Playground");
                DialogBuilderKt.setMessage(builder, "No vibrator found", false, false, 6);
                return Unit.INSTANCE;
            }
            case 21:
                // Never returns: null input throws a NullPointerException, anything else a ClassCastException
                if (p == null) {
                    HomeActivityCompanion companion = HomeActivity.Companion;
                    throw null;
                }
                throw new ClassCastException();
            // Calls refresh on the argument and returns Unit.INSTANCE; nothing is read back from
            // it.
            case 22:
                ((Refreshable) p).refresh();
                return Unit.INSTANCE;
            case 23:
                return ((StateHolder) p).value;
            case 24: {
                DialogBuilder builder = (DialogBuilder) p;
                Context context = builder.context;
                DialogBuilderKt.setMessage(builder,
                        StringResources.appendTextAndGet(context, R.string.invite_accepting_failed_title, builder,
                        R.string.invite_accepting_failed_restricted), false, false, 6);
                // This is the only positive button in the switch given a ButtonAction, built as
                // ButtonAction(3, 2, null). It is also the only one passing 30 instead of 62 as
                // the last argument.
                DialogBuilderKt.setPositiveButton(builder, context.getText(R.string.button_learn_more), null,
                        false, false, false, new ButtonAction(3, 2, null), 30);
                return Unit.INSTANCE;
            }
            case 25: {
                DialogBuilder builder = (DialogBuilder) p;
                Context context = builder.context;
                DialogBuilderKt.setMessage(builder,
                        StringResources.appendTextAndGet(context, R.string.account_please_enter_email, builder,
                        R.string.invite_provide_email), false, false, 6);
                DialogBuilderKt.setPositiveButton(builder, context.getText(R.string.button_continue), null,
                        false, false, false, null, 62);
                return Unit.INSTANCE;
            }
            case 26: {
                DialogBuilder builder = (DialogBuilder) p;
                builder.setTitle(builder.context.getText(R.string.loading));
                builder.options.cancelable = false;
                DialogBuilderKt.show(builder);
                return Unit.INSTANCE;
            }
            case 27: {
                DialogBuilder builder = (DialogBuilder) p;
                Context context = builder.context;
                // The label shown in the preview is the text appendTextAndGet builds from the
                // switch-launcher and app-name strings together with the builder.
                CharSequence shortcutLabel = StringResources.appendTextAndGet(context,
                        R.string.pref_switch_launcher, builder, R.string.niagara_launcher);
                // An IndexedCallback with id 2 and a null second argument is handed, along with
                // the label, to ShortcutPreviewBinder. That binder is attached to the shortcut
                // preview layout before the message and the button are added.
                IndexedCallback callback = new IndexedCallback(2, null);
                builder.setContent(R.layout.dialog_content_shortcut_preview,
                        new ShortcutPreviewBinder(callback, shortcutLabel));
                DialogBuilderKt.setMessage(builder, context.getText(R.string.error_shortcut_not_default), false,
                        false, 6);
                DialogBuilderKt.setPositiveButton(builder, context.getText(R.string.button_okay), null, false,
                        false, false, null, 62);
                builder.setDismissListener(null);
                return Unit.INSTANCE;
            }
            case 28: {
                // Registers five JSON element kinds under the names JsonPrimitive, JsonNull,
                // JsonLiteral, JsonObject and JsonArray, in that order. Each goes through a fresh
                // JsonTypeFactory around a JsonTypeToken numbered 9 to 13 in the same order. The
                // names are string literals, so renaming a class does not change them.
                ClassSerialDescriptorBuilder adapters = (ClassSerialDescriptorBuilder) p;
                JsonTypeToken jsonTypeToken = new JsonTypeToken(9);
                JsonTypeAdapters.register(adapters, "JsonPrimitive", new JsonTypeFactory(jsonTypeToken));
                JsonTypeToken jsonTypeToken2 = new JsonTypeToken(10);
                JsonTypeAdapters.register(adapters, "JsonNull", new JsonTypeFactory(jsonTypeToken2));
                JsonTypeToken jsonTypeToken3 = new JsonTypeToken(11);
                JsonTypeAdapters.register(adapters, "JsonLiteral", new JsonTypeFactory(jsonTypeToken3));
                JsonTypeToken jsonTypeToken4 = new JsonTypeToken(12);
                JsonTypeAdapters.register(adapters, "JsonObject", new JsonTypeFactory(jsonTypeToken4));
                JsonTypeToken jsonTypeToken5 = new JsonTypeToken(13);
                JsonTypeAdapters.register(adapters, "JsonArray", new JsonTypeFactory(jsonTypeToken5));
                return Unit.INSTANCE;
            }
            // Reached for every id outside 0 to 28, including negative ones.
            default: {
                // Formats a map entry as <formatted key>:<value>
                Map.Entry entry = (Map.Entry) p;
                String key = (String) entry.getKey();
                JsonElement value = (JsonElement) entry.getValue();
                StringBuilder builder = new StringBuilder();
                StringOpsKt.printQuoted(builder, key);
                // The value is appended through its toString with a bare colon. For example, a key
                // a and a value whose toString is 1 give the key as printQuoted writes it,
                // followed by :1. A new string is built on each call.
                return builder.append(':').append(value).toString();
            }
        }
    }
}
