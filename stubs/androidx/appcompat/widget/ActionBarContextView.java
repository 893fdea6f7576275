package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.view.ViewPropertyAnimatorCompat;

/**
 * Stand-in for AppCompat's ActionBarContextView (AppCompat's resources cannot be compiled by
 * Debian's aapt, so the library is not in the build): the members the launcher uses.
 */
public class ActionBarContextView extends FrameLayout {
    /** The visibility animation running on the bar, null when none runs. */
    public ViewPropertyAnimatorCompat mVisibilityAnim;

    public ActionBarContextView(Context context) {
        super(context);
    }

    public ActionBarContextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
