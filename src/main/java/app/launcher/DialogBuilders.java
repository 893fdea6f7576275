package app.launcher;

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
}
