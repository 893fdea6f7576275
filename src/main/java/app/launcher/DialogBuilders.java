package app.launcher;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * The dialog builder's helpers (also called DialogBuilderKt and DialogItems): each adds one
 * element to the dialog in call order. The trailing flags and mask are Kotlin's default-argument
 * plumbing; the callers leave those arguments at their defaults.
 */
public abstract class DialogBuilders {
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
        setPositiveButton(builder, label, detail, flag1, flag2, flag3, handler, mask);
    }

    public static void setNegativeButton(DialogBuilder builder, CharSequence label, Object handler, int mask) {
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
     * Shows the dialog built so far: title, icon, message (sections and texts joined), buttons and
     * content view, with the builder's options and listeners as they are now.
     */
    public static void show(DialogBuilder builder) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(builder.context);
        StringBuilder message = new StringBuilder();
        for (DialogBuilder.Item item : builder.items) {
            DialogInterface.OnClickListener click = (d, which) -> {
                if (item.handler instanceof kotlin.jvm.functions.Function1) {
                    ((kotlin.jvm.functions.Function1) item.handler).invoke(builder);
                }
            };
            switch (item.kind) {
                case "title": dialog.setTitle(item.text); break;
                case "icon": dialog.setIcon(item.resId); break;
                case "positive": dialog.setPositiveButton(item.text, click); break;
                case "negative": dialog.setNegativeButton(item.text, click); break;
                default:
                    if (item.text != null) {
                        message.append(message.length() > 0 ? "\n\n" : "").append(item.text);
                    }
            }
        }
        if (message.length() > 0) {
            dialog.setMessage(message);
        }
        if (builder.contentLayout != 0) {
            View content = View.inflate(builder.context, builder.contentLayout, null);
            builder.contentBinder.invoke(builder, content);
            dialog.setView(content);
        }
        dialog.setCancelable(builder.options.cancelable);
        dialog.setOnCancelListener(builder.cancelListener);
        dialog.setOnDismissListener(builder.dismissListener);
        builder.dialog = dialog.show();
    }
}
