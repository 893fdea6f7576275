/*
 * Fills the DialogScreen passed as the single argument with a titled text section, choosing the
 * title by kind. Kinds 0 to 2 give "Tags", 3 gives "Last week's usage", and any other value gives
 * "Notification history". For kind 3 and the default branch, the text is wrapped in a monospace
 * span when SectionFlags.monospaceEnabled is set. Every branch passes the text to
 * DialogBuilders.section with the same false, true, 2 arguments and returns Unit, as Function1
 * requires.
 */
package app.launcher;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;

import android.text.style.TypefaceSpan;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SectionRenderer implements Function1 {
    /**
     * Any int is accepted; negative values, for example -1, fall to the default branch and get the
     * notification history title.
     */
    public final int kind;
    /**
     * The builder is read only when invoke runs, so text appended before that call appears in the
     * dialog.
     */
    public final StringBuilder text;

    public SectionRenderer(int kind, StringBuilder text) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DialogScreen dialogScreen = (DialogScreen) obj;
                dialogScreen.title("Tags");
                DialogBuilders.section(dialogScreen, this.text, false, true, 2);
                return Unit.INSTANCE;
            case 1:
                DialogScreen dialogScreen2 = (DialogScreen) obj;
                dialogScreen2.title("Tags");
                DialogBuilders.section(dialogScreen2, this.text, false, true, 2);
                return Unit.INSTANCE;
            case 2:
                DialogScreen dialogScreen3 = (DialogScreen) obj;
                dialogScreen3.title("Tags");
                DialogBuilders.section(dialogScreen3, this.text, false, true, 2);
                return Unit.INSTANCE;
            case 3:
                DialogScreen dialogScreen4 = (DialogScreen) obj;
                dialogScreen4.title("Last week's usage");
                CharSequence sb = this.text;
                if (SectionFlags.monospaceEnabled) {
                    // valueOf copies the builder's current characters into a new SpannableString,
                    // so the span never touches the builder itself.
                    SpannableString spannable = SpannableString.valueOf(sb);
                    sb = spannable;
                    int length = sb.length();
                    // The span covers the whole text; for length 10 it covers 0 to 10 exclusive.
                    spannable.setSpan(new TypefaceSpan(Typeface.MONOSPACE), 0, length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                // sb is either the original builder or the spanned copy, depending on the flag.
                DialogBuilders.section(dialogScreen4, sb, false, true, 2);
                return Unit.INSTANCE;
            default:
                DialogScreen dialogScreen5 = (DialogScreen) obj;
                dialogScreen5.title("Notification history");
                CharSequence sb2 = this.text;
                // Same monospace treatment as kind 3, applied to the whole text.
                if (SectionFlags.monospaceEnabled) {
                    SpannableString spannable2 = SpannableString.valueOf(sb2);
                    sb2 = spannable2;
                    int length2 = sb2.length();
                    spannable2.setSpan(new TypefaceSpan(Typeface.MONOSPACE), 0, length2,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                DialogBuilders.section(dialogScreen5, sb2, false, true, 2);
                return Unit.INSTANCE;
        }
    }
}
