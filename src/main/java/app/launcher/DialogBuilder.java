package app.launcher;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog being built. Everything added to it (title, message, icon, buttons...) is kept in call
 * order in items, so the dialog can be shown and read back. DialogScreen is the dialog itself;
 * the two names are one thing.
 */
public abstract class DialogBuilder {
    public final Context context;
    // What was added, in call order.
    public final List<Item> items = new ArrayList<>();
    // Text appended ahead of the next message; that message is joined onto it.
    private SpannableStringBuilder pending;
    // Tells this dialog apart from other dialogs.
    public String key;
    public final Options options = new Options();
    public DialogInterface.OnCancelListener cancelListener;
    public DialogInterface.OnDismissListener dismissListener;
    // The content layout and what binds it (called with the builder and the inflated view).
    public int contentLayout;
    public Function2 contentBinder;
    // The dialog shown, once show() ran.
    public android.app.Dialog dialog;

    protected DialogBuilder(Context context) {
        this.context = context;
    }

    public void setTitle(CharSequence title) {
        add("title", title, null, 0, null);
    }

    /**
     * Appends text that the next message starts with, so a title and a message can be shown as
     * one text.
     */
    public DialogBuilder append(CharSequence text) {
        // The builder is created on the first append. Later appends extend the same text until a
        // message consumes it.
        if (pending == null) {
            pending = new SpannableStringBuilder();
        }
        pending.append(text);
        return this;
    }

    /**
     * Replaces the negative button; null leaves the dialog without one.
     */
    public void setNegativeButton(CharSequence label) {
        // Every earlier negative item is removed, so at most one stays. The new one goes to the
        // end of items, not into the old place.
        items.removeIf(item -> item.kind.equals("negative"));
        if (label != null) {
            add("negative", label, null, 0, null);
        }
    }

    public void setCancelListener(DialogInterface.OnCancelListener listener) {
        this.cancelListener = listener;
    }

    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public void setContent(int layoutRes, Function2 binder) {
        this.contentLayout = layoutRes;
        this.contentBinder = binder;
    }

    /**
     * Every add goes to the end. show() reads items in this order, so call order decides layout.
     */
    public Item add(String kind, CharSequence text, CharSequence detail, int resId, Object handler) {
        Item item = new Item(kind, text, detail, resId, handler);
        items.add(item);
        return item;
    }

    // The message text with any appended text in front of it, separated by a blank line.
    CharSequence joinPending(CharSequence text) {
        // With nothing appended, the text is returned unchanged.
        if (pending == null) {
            return text;
        }
        // The result is the pending builder itself, and pending is cleared so the next message
        // starts fresh. For example, append("A") then a message "B" gives "A\n\nB".
        CharSequence joined = pending.append("\n\n").append(text);
        pending = null;
        return joined;
    }

    /**
     * How the dialog behaves once shown.
     */
    public static final class Options {
        /**
         * Cancelable unless changed. show() reads this again on back and on outside touches.
         */
        public boolean cancelable = true;
    }

    /**
     * One thing added to a dialog: its kind ("title", "message", "icon", "positive",
     * "negative"...), its text and second text, its resource id and its click handler.
     */
    public static final class Item {
        public final String kind;
        public final CharSequence text;
        public final CharSequence detail;
        public final int resId;
        public final Object handler;

        public Item(String kind, CharSequence text, CharSequence detail, int resId, Object handler) {
            this.kind = kind;
            this.text = text;
            this.detail = detail;
            this.resId = resId;
            this.handler = handler;
        }
    }
}
