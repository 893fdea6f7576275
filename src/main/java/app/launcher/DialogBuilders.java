package app.launcher;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

/**
 * The dialog builder's helpers (also called DialogBuilderKt and DialogItems): each adds one
 * element to the dialog in call order. The trailing flags and mask are Kotlin's default-argument
 * plumbing; the callers leave those arguments at their defaults.
 */
public abstract class DialogBuilders {
    /**
     * Any appended text is joined in front and used up by this message. The flags and mask are
     * ignored.
     */
    public static void setMessage(DialogBuilder builder, CharSequence text, boolean flag1, boolean flag2, int mask) {
        builder.add("message", builder.joinPending(text), null, 0, null);
    }

    public static void setIcon(DialogBuilder builder, int iconRes, boolean flag, int mask) {
        builder.add("icon", null, null, iconRes, null);
    }

    public static void setPositiveButton(DialogBuilder builder, CharSequence label, CharSequence detail, boolean flag1, boolean flag2, boolean flag3, Object handler, int mask) {
        builder.add("positive", label, detail, 0, handler);
    }

    public static void addButton(DialogBuilder builder, CharSequence label, CharSequence detail, boolean flag1, boolean flag2, boolean flag3, Object handler, int mask) {
        // Adds another positive item. The dialog has one positive button, so in show() the last
        // positive item's label and handler win.
        setPositiveButton(builder, label, detail, flag1, flag2, flag3, handler, mask);
    }

    public static void setNegativeButton(DialogBuilder builder, CharSequence label, Object handler, int mask) {
        // Clears every earlier negative item first, so show() sees only this one.
        builder.setNegativeButton(null);
        builder.add("negative", label, null, 0, handler);
    }

    /**
     * A line of text; secondary text is the smaller kind that closes a list.
     */
    public static void addText(DialogBuilder builder, CharSequence text, boolean secondary, boolean flag2, int mask) {
        builder.add(secondary ? "secondaryText" : "text", text, null, 0, null);
    }

    public static void addTextButton(DialogBuilder builder, CharSequence label, Object handler, int mask) {
        builder.add("textButton", label, null, 0, handler);
    }

    public static void addHeader(DialogBuilder builder, CharSequence text) {
        builder.add("header", text, null, 0, null);
    }

    public static void section(DialogBuilder builder, CharSequence text, boolean flag1, boolean flag2, int mask) {
        builder.add("section", text, null, 0, null);
    }

    /**
     * Shows the dialog built so far: title, icon (a list's own unless one is added; above the
     * content when there is no title), the texts up to the first entry as the message (spans
     * kept), then entries and later texts in call order, buttons and content view, with the
     * builder's options and listeners. An entry carrying a handler is a row the user taps to run
     * it.
     */
    public static void show(DialogBuilder builder) {
        Context context = builder.context;
        // Back and touches outside read cancelable when they come, so a change after show counts.
        AlertDialog dialog = new AlertDialog(context) {
            @Override
            public void onBackPressed() {
                setCancelable(builder.options.cancelable);
                super.onBackPressed();
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                setCancelable(builder.options.cancelable);
                return super.onTouchEvent(event);
            }
        };
        SpannableStringBuilder message = new SpannableStringBuilder();
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        // 24dp in pixels; for example, 63 at density 2.625. Half of it is the icon gap and twice
        // it the minimum row height.
        int pad = Math.round(24 * context.getResources().getDisplayMetrics().density);
        body.setPadding(pad, 0, pad, 0);
        CharSequence title = null;
        // A HelpItemList supplies a starting icon; an icon item added later replaces it.
        int icon = builder instanceof HelpItemList ? ((HelpItemList) builder).iconRes : 0;
        for (DialogBuilder.Item item : builder.items) {
            // Dialog buttons hand the button view to a click-listener handler.
            DialogInterface.OnClickListener click =
                    (d, which) -> run(builder, item.handler, ((AlertDialog) d).getButton(which));
            switch (item.kind) {
                case "title": title = item.text; dialog.setTitle(title); break;
                case "icon": icon = item.resId; break;
                case "positive":
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, item.text, click);
                    break;
                case "negative":
                    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, item.text, click);
                    break;
                default:
                    // Order matters here. Once any row is in the body, later texts go into the
                    // body after it instead of into the message.
                    if (item.handler != null) {
                        body.addView(entry(builder, item, pad));
                    } else if (item.text != null && body.getChildCount() > 0) {
                        TextView text = new TextView(context);
                        text.setText(item.text);
                        body.addView(text);
                    } else if (item.text != null) {
                        // Texts before the first row join the message with a blank line between
                        // them, and their spans are kept.
                        message.append(message.length() > 0 ? "\n\n" : "").append(item.text);
                    }
            }
        }
        if (message.length() > 0) {
            dialog.setMessage(message);
        }
        if (title != null) {
            dialog.setIcon(icon);
        } else if (icon != 0) {
            // Without a title the dialog has no header for the icon: the icon is the header.
            ImageView header = new ImageView(context);
            header.setImageResource(icon);
            header.setPadding(pad, pad, pad, 0);
            dialog.setCustomTitle(header);
        }
        // A nonzero contentLayout requires contentBinder to be set. The binder gets the builder
        // and the inflated view before the view joins the body.
        if (builder.contentLayout != 0) {
            View content = View.inflate(builder.context, builder.contentLayout, null);
            builder.contentBinder.invoke(builder, content);
            body.addView(content);
        }
        // The body is wrapped in a ScrollView only when it has children, so a dialog with only a
        // message keeps the default layout.
        if (body.getChildCount() > 0) {
            ScrollView scroll = new ScrollView(context);
            scroll.addView(body);
            dialog.setView(scroll);
        }
        dialog.setCancelable(builder.options.cancelable);
        dialog.setOnCancelListener(builder.cancelListener);
        dialog.setOnDismissListener(builder.dismissListener);
        dialog.show();
        // Set only after show() returns, so it stays null if showing throws.
        builder.dialog = dialog;
    }

    // A row the user taps to run the entry's handler: its text with the detail under it and its
    // icon (an option's own, else the item's) at the start.
    private static View entry(DialogBuilder builder, DialogBuilder.Item item, int pad) {
        TextView row = new TextView(builder.context);
        row.setText(item.detail == null ? item.text
                : TextUtils.concat(item.text, "\n", item.detail));
        // A PopupOption handler's own icon wins over resId. With neither, the row has no icon.
        Drawable icon = item.handler instanceof PopupOption ? ((PopupOption) item.handler).icon
                : item.resId != 0 ? builder.context.getDrawable(item.resId) : null;
        row.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
        row.setCompoundDrawablePadding(pad / 2);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setMinHeight(pad * 2);
        row.setOnClickListener(view -> run(builder, item.handler, view));
        return row;
    }

    // Runs an item's handler: a Function1 is given the builder, a click listener the view tapped.
    private static void run(DialogBuilder builder, Object handler, View view) {
        // A handler of any other type, or null, does nothing.
        if (handler instanceof Function1) {
            ((Function1) handler).invoke(builder);
        } else if (handler instanceof View.OnClickListener) {
            ((View.OnClickListener) handler).onClick(view);
        }
    }
}
