/*
 * Fills a HelpItemList with the content of one help dialog section, picked by an index fixed at
 * construction. The object serves as a Kotlin one-argument function: invoke receives the list
 * being built, switches on sectionIndex, sets the list's title, icon and enabled flag, then
 * appends text, suggestion, link and button items in the order they should appear. The HelpScreen
 * held in host supplies the context for analytics events, the item helpers and the target of every
 * SectionClickListener. Each branch returns Unit.INSTANCE, so the call's result carries no data.
 */
package app.launcher;

import android.content.Context;

import bitpit.launcher.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implements the raw Function1 interface, so invoke takes and returns Object; callers must pass a
 * HelpItemList or the cast in invoke throws ClassCastException.
 */
public final class HelpDialogSection implements Function1 {

    /**
     * Selects the switch branch in invoke: 0 to 4 map to their own cases, and every other value,
     * including 5, negatives or anything larger, falls through to the default branch.
     */
    public final int sectionIndex;
    /**
     * Shared by every branch as the owner of the item helpers and as the object each
     * SectionClickListener is built around; cases 2 and 4 use it only for addSupportSection and,
     * in case 4, the listener.
     */
    public final HelpScreen host;

    /**
     * The arguments arrive as (screen, index) but are stored index first; the order of the
     * assignments does not matter since both fields are final and independent.
     */
    public HelpDialogSection(HelpScreen helpScreen, int sectionIndex) {
        this.sectionIndex = sectionIndex;
        this.host = helpScreen;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is the list under construction; every branch mutates it in place rather
        // than building a new one.
        HelpItemList showModernDialog = (HelpItemList) obj;
        switch (this.sectionIndex) {
            case 0: {
                // Copied to a local only so that the logging call, the item helpers and the click
                // listener all refer to the same screen.
                HelpScreen helpScreen = this.host;
                // The event is logged each time the section is built, so every build of the
                // section records one event.
                AnalyticsTracker.logEvent(helpScreen.context, "help_dialog_how_to");
                // Cases 0, 1, 3 and the default set showTitle true and collapsible false; cases 2
                // and 4 leave both as they were on the incoming list.
                showModernDialog.showTitle = true;
                showModernDialog.collapsible = false;
                Context context = showModernDialog.context;
                showModernDialog.setTitle(context.getText(R.string.help_dialog_section_how_to_title));
                showModernDialog.iconRes = R.drawable.ic_ip_cat_books;
                showModernDialog.enabled = true;
                // The trailing 2 is passed to addLinkItem together with a null
                // description; per the call shape it flags which argument takes its default, so
                // changing the null or the flag must be done together.
                HelpScreen.addLinkItem(helpScreen, showModernDialog,
                        context.getText(R.string.help_dialog_how_to_move_clock_title), null,
                        R.drawable.ic_ip_act_clock,
                        "https://help.homescreen.example/article/156-move-clock",
                        "help_dialog_how_to_suggestion", 2);
                HelpScreen.addLinkItem(helpScreen, showModernDialog,
                        context.getText(R.string.help_dialog_how_to_customize_clock_title), null,
                        R.drawable.ic_ip_act_clock,
                        "https://help.homescreen.example/article/23-custom-clock",
                        "help_dialog_how_to_suggestion", 2);
                // Unlike the addLinkItem calls around it, this suggestion supplies both a title
                // and a description, so it needs no trailing flag.
                helpScreen.addSuggestionItem(showModernDialog, context.getText(R.string.help_dialog_how_to_localize_alphabet_title), context.getText(R.string.help_dialog_how_to_localize_alphabet_description), R.drawable.ic_ip_act_translate, "https://help.homescreen.example/article/155-alphabet-localization", "help_dialog_how_to_suggestion");
                HelpScreen.addLinkItem(helpScreen, showModernDialog,
                        context.getText(R.string.help_dialog_how_to_uninstall_launcher_title),
                        null, R.drawable.ic_ip_act_delete,
                        "https://help.homescreen.example/article/66-uninstall-the-app",
                        "help_dialog_how_to_suggestion", 2);
                // Spacer, footer text and help-page button form the same closing block used at the
                // end of case 1.
                showModernDialog.addSpacer();
                // Footer text passes true and 12 where the section labels elsewhere pass false and
                // 14; keep these pairs matched if a footer or label is added.
                DialogItems.addText(showModernDialog, context.getText(R.string.not_what_you_are_looking_for), true, false, 12);
                // The third listener argument is the action code; across the whole switch the
                // codes 0 to 6 are each used exactly once, so a new button needs its own code
                // handled by SectionClickListener.
                DialogItems.addTextButton(showModernDialog, context.getText(R.string.button_open_help_page), new SectionClickListener(helpScreen, null, 2), 2);
                return Unit.INSTANCE;
            }
            case 1: {
                HelpScreen helpScreen = this.host;
                // Logs "help_dialog_pro" before any item is added, using the screen's context
                // rather than the list's.
                AnalyticsTracker.logEvent(helpScreen.context, "help_dialog_pro");
                showModernDialog.showTitle = true;
                showModernDialog.collapsible = false;
                Context context = showModernDialog.context;
                showModernDialog.setTitle(context.getText(R.string.help_dialog_section_pro_help_title));
                showModernDialog.iconRes = R.drawable.ic_ip_act_niagara_pro;
                showModernDialog.enabled = true;
                // Text labels split the section into two groups: common issues first, then general
                // information starting further down.
                DialogItems.addText(showModernDialog, context.getText(R.string.common_issues), false, false, 14);
                helpScreen.addSuggestionItem(showModernDialog, context.getText(R.string.help_dialog_pro_issues_lost_access_title), context.getText(R.string.help_dialog_pro_issues_lost_access_description), R.drawable.ic_ip_act_clear, "https://help.homescreen.example/article/29-lost-access-to-pro", "help_dialog_pro_common_issues_suggestion");
                HelpScreen.addLinkItem(helpScreen, showModernDialog,
                        context.getText(R.string.help_dialog_pro_issues_upgrade_subscription_title),
                        null, R.drawable.ic_ip_act_update,
                        "https://help.homescreen.example/article/10-purchase-help#I-want-to-upgrade-from-a-Pro-subscription-to-Pro-Lifet-Y4Y1N",
                        "help_dialog_pro_common_issues_suggestion", 2);
                HelpScreen.addLinkItem(helpScreen, showModernDialog,
                        context.getText(R.string.help_dialog_pro_issues_refund_policy_title), null,
                        R.drawable.ic_ip_cat_trading,
                        "https://help.homescreen.example/article/10-purchase-help#I-would-like-to-have-a-refund-for-Pro-yM8Zd",
                        "help_dialog_pro_common_issues_suggestion", 2);
                HelpScreen.addLinkItem(helpScreen, showModernDialog,
                        context.getText(R.string.help_dialog_pro_issues_manage_subscription_title),
                        null, R.drawable.ic_ip_act_credit_card,
                        "https://help.homescreen.example/article/10-purchase-help#Manage-active-subscription-Zm58v",
                        "help_dialog_pro_common_issues_suggestion", 2);
                // Starts the second group; its items share their own event name, different from
                // the one used by the first group.
                DialogItems.addText(showModernDialog, context.getText(R.string.information), false, false, 14);
                helpScreen.addSuggestionItem(showModernDialog, context.getText(R.string.help_dialog_pro_information_all_features_title), context.getText(R.string.help_dialog_pro_information_all_features_description), R.drawable.ic_ip_act_niagara_pro, "https://help.homescreen.example/article/40-pro-features", "help_dialog_pro_information_suggestion");
                helpScreen.addSuggestionItem(showModernDialog, context.getText(R.string.help_dialog_pro_information_switch_device_title), context.getText(R.string.help_dialog_pro_information_switch_device_description), R.drawable.ic_ip_act_arrow_swap, "https://help.homescreen.example/article/138-restore-purchase", "help_dialog_pro_information_suggestion");
                HelpScreen.addLinkItem(helpScreen, showModernDialog,
                        context.getText(R.string.help_dialog_pro_information_price_title), null,
                        R.drawable.ic_ip_cat_banking,
                        "https://help.homescreen.example/article/104-price-of-pro",
                        "help_dialog_pro_information_suggestion", 2);
                showModernDialog.addSpacer();
                DialogItems.addText(showModernDialog, context.getText(R.string.not_what_you_are_looking_for), true, false, 12);
                // Same closing block as case 0 but with action code 3, so the two help-page
                // buttons are told apart by the listener.
                DialogItems.addTextButton(showModernDialog, context.getText(R.string.button_open_help_page), new SectionClickListener(helpScreen, null, 3), 2);
                return Unit.INSTANCE;
            }
            // No analytics event is logged and no title flags are set in this branch; only title,
            // icon, enabled flag, a description and the support section are added.
            case 2: {
                Context context = showModernDialog.context;
                showModernDialog.setTitle(context.getText(R.string.help_dialog_section_community_title));
                showModernDialog.iconRes = R.drawable.ic_ip_act_volunteer_activism;
                showModernDialog.enabled = true;
                DialogItems.addText(showModernDialog, context.getText(R.string.help_dialog_section_community_dialog_description), false, false, 14);
                // Passes true here while case 4 passes false for the same helper, so the two
                // dialogs get different variants of the shared support block.
                this.host.addSupportSection(showModernDialog, true);
                return Unit.INSTANCE;
            }
            // Bug reports section: an external-tracker link under one header, commonly reported
            // bugs under another, then two buttons at the bottom.
            case 3: {
                HelpScreen helpScreen = this.host;
                AnalyticsTracker.logEvent(helpScreen.context, "help_dialog_report_bug");
                showModernDialog.showTitle = true;
                showModernDialog.collapsible = false;
                Context context = showModernDialog.context;
                showModernDialog.setTitle(context.getText(R.string.help_dialog_section_bug_reports_title));
                showModernDialog.iconRes = R.drawable.ic_ip_act_bug;
                showModernDialog.enabled = true;
                // Header for the first group, which holds a single link item.
                DialogItems.addText(showModernDialog, context.getText(R.string.help_android_issues_header), false, false, 14);
                // Here the description is supplied and the event name is null, with 16 instead of
                // 2 as the final argument; as with the earlier calls, the null argument and the
                // final number must change together.
                HelpScreen.addLinkItem(helpScreen, showModernDialog,
                        context.getText(R.string.help_android_issues_upvote_issues_title),
                        context.getText(R.string.help_android_issues_upvote_issues_description),
                        R.drawable.ic_ip_app_com_google_android_apps_betterbug,
                        "https://help.homescreen.example/article/174-bug-reports-on-androids-issue-tracker",
                        null, 16);
                // Second group header; items below all share the report-bug event name.
                DialogItems.addText(showModernDialog, context.getText(R.string.commonly_reported), false, false, 14);
                HelpScreen.addLinkItem(helpScreen, showModernDialog,
                        context.getText(R.string.help_dialog_bug_reports_widgets_disappear_title),
                        null, R.drawable.ic_ip_act_widget,
                        "https://help.homescreen.example/article/163-commonly-reported-bugs#-Disappearing-widgets-B7rfw",
                        "help_dialog_report_bug_suggestion", 2);
                helpScreen.addSuggestionItem(showModernDialog, context.getText(R.string.help_dialog_bug_reports_niagara_unresponsive_title), context.getText(R.string.help_dialog_bug_reports_niagara_unresponsive_description), R.drawable.ic_ip_act_snowflake, "https://help.homescreen.example/article/163-commonly-reported-bugs#-App-freezingunresponsive--Tap-in-favorites-opens-app-above-iMekv", "help_dialog_report_bug_suggestion");
                helpScreen.addSuggestionItem(showModernDialog, context.getText(R.string.help_dialog_bug_reports_last_app_see_through_title), context.getText(R.string.help_dialog_bug_reports_last_app_see_through_description), R.drawable.ic_ip_act_arrow_back, "https://help.homescreen.example/article/163-commonly-reported-bugs#-Most-recent-app-is-transparent-in-recent-apps-screenoverview-lXjnN", "help_dialog_report_bug_suggestion");
                helpScreen.addSuggestionItem(showModernDialog, context.getText(R.string.help_dialog_bug_reports_navigation_issues_title), context.getText(R.string.help_dialog_bug_reports_navigation_issues_description), R.drawable.ic_ip_act_gesture_swipe_up, "https://help.homescreen.example/article/163-commonly-reported-bugs#-Navigation-issues-rS-iK", "help_dialog_report_bug_suggestion");
                // Text button with action code 4, placed before the full-width button that
                // follows.
                DialogItems.addTextButton(showModernDialog, context.getText(R.string.button_all_reported_bugs), new SectionClickListener(helpScreen, null, 4), 2);
                // addButton takes a second line of text, here the account requirement, shown under
                // the button label, and uses action code 5.
                showModernDialog.addButton(context.getText(R.string.button_report_bug), context.getText(R.string.requires_a_github_account), new SectionClickListener(helpScreen, null, 5));
                return Unit.INSTANCE;
            }
            // Contact support branch: like case 2 it logs nothing and leaves showTitle and
            // collapsible untouched.
            case 4: {
                Context context = showModernDialog.context;
                showModernDialog.setTitle(context.getText(R.string.help_dialog_contact_support_title));
                showModernDialog.iconRes = R.drawable.ic_ip_act_mail;
                showModernDialog.enabled = true;
                // A header precedes the description here, whereas the other branches open with
                // plain text or items directly.
                DialogItems.addHeader(showModernDialog, context.getText(R.string.help_dialog_contact_support_dialog_asked_community_header));
                DialogItems.addText(showModernDialog, context.getText(R.string.help_dialog_contact_support_dialog_asked_community_description), false, false, 14);
                HelpScreen helpScreen = this.host;
                // The support block goes before the direct-contact footer, so users see community
                // options first.
                helpScreen.addSupportSection(showModernDialog, false);
                showModernDialog.addSpacer();
                DialogItems.addText(showModernDialog, context.getText(R.string.help_dialog_contact_support_dialog_direct_description), true, false, 12);
                // Action code 6 is used only by this send-email button.
                DialogItems.addTextButton(showModernDialog, context.getText(R.string.help_dialog_contact_support_dialog_send_email_action), new SectionClickListener(helpScreen, null, 6), 2);
                return Unit.INSTANCE;
            }
            // Handles index 5 and every value not matched above, so an out-of-range sectionIndex
            // silently builds the feature-requests section.
            default: {
                HelpScreen helpScreen = this.host;
                AnalyticsTracker.logEvent(helpScreen.context, "help_dialog_request_feature");
                showModernDialog.showTitle = true;
                showModernDialog.collapsible = false;
                Context context = showModernDialog.context;
                showModernDialog.setTitle(context.getText(R.string.help_dialog_section_feature_requests_title));
                showModernDialog.iconRes = R.drawable.ic_ip_act_light_bulb;
                showModernDialog.enabled = true;
                DialogItems.addText(showModernDialog, context.getText(R.string.commonly_requested), false, false, 14);
                helpScreen.addSuggestionItem(showModernDialog, context.getText(R.string.help_dialog_feature_request_work_profiles_title), context.getText(R.string.help_dialog_feature_request_work_profiles_description), R.drawable.ic_ip_act_briefcase, "https://help.homescreen.example/article/165-work-profile", "help_dialog_request_feature_suggestion");
                helpScreen.addSuggestionItem(showModernDialog, context.getText(R.string.help_dialog_feature_request_widgets_title), context.getText(R.string.help_dialog_feature_request_widgets_description), R.drawable.ic_ip_act_widget, "https://help.homescreen.example/article/160-widgets", "help_dialog_request_feature_suggestion");
                helpScreen.addSuggestionItem(showModernDialog, context.getText(R.string.help_dialog_feature_request_folder_improvements_title), context.getText(R.string.help_dialog_feature_request_folder_improvements_description), R.drawable.ic_ip_act_folder_create, "https://help.homescreen.example/article/161-pop-ups-folders", "help_dialog_request_feature_suggestion");
                helpScreen.addSuggestionItem(showModernDialog, context.getText(R.string.help_dialog_feature_request_visual_customizations_title), context.getText(R.string.help_dialog_feature_request_visual_customizations_description), R.drawable.ic_ip_cat_theme, "https://help.homescreen.example/article/77-missing-customization-features", "help_dialog_request_feature_suggestion");
                // Action code 0 belongs to this text button listing all requests.
                DialogItems.addTextButton(showModernDialog, context.getText(R.string.button_all_feature_requests), new SectionClickListener(helpScreen, null, 0), 2);
                // Paired with the report-bug button in case 3: both use addButton with the same
                // account-requirement subtitle, here with action code 1.
                showModernDialog.addButton(context.getText(R.string.button_request_feature), context.getText(R.string.requires_a_github_account), new SectionClickListener(helpScreen, null, 1));
                return Unit.INSTANCE;
            }
        }
    }
}
