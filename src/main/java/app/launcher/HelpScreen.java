package app.launcher;

import android.content.Context;

import bitpit.launcher.R;

/**
 * The help screen: fills its help lists with links, suggestions and the community section.
 */
public class HelpScreen {
    public final Context context;

    public HelpScreen(Context context) {
        this.context = context;
    }

    /**
     * A link item; mask bit 2 leaves out the description, bit 16 the analytics name.
     */
    public static void addLinkItem(HelpScreen screen, HelpItemList list, CharSequence title,
            CharSequence description, int iconRes, String url, String analyticsName, int mask) {
        // Each bit clears an argument: mask 18 (2 | 16) drops the description and the analytics
        // name, mask 0 keeps both.
        if ((mask & 2) != 0) {
            description = null;
        }
        if ((mask & 16) != 0) {
            analyticsName = null;
        }
        // The link's context comes from the screen, not from the list.
        list.add("link", title, description, iconRes, new HelpLink(screen.context, url, analyticsName));
    }

    /**
     * A suggestion: a question with its answer shown under it, linking to the article.
     */
    public void addSuggestionItem(HelpItemList list, CharSequence title, CharSequence description, int iconRes, String url, String analyticsName) {
        // No mask here: the description and analytics name are always passed on.
        list.add("suggestion", title, description, iconRes, new HelpLink(this.context, url, analyticsName));
    }

    /**
     * The community's places to ask; the community section itself also describes each one.
     */
    public void addSupportSection(HelpItemList list, boolean withDescriptions) {
        // Texts come from the list's context, so its configuration's language applies.
        Context c = list.context;
        // Mask 0 keeps the analytics names; with descriptions off, the null description is passed
        // on as it is.
        addLinkItem(this, list, c.getText(R.string.help_community_forum_title),
                withDescriptions ? c.getText(R.string.help_community_forum_description) : null,
                R.drawable.ic_ip_act_forum, "https://community.homescreen.example",
                "help_dialog_community_forum", 0);
        addLinkItem(this, list, c.getText(R.string.help_community_chat_title),
                withDescriptions ? c.getText(R.string.help_community_chat_description) : null,
                R.drawable.ic_ip_act_chat, "https://chat.homescreen.example",
                "help_dialog_community_chat", 0);
    }
}
