package app.launcher;

import android.view.View;

/**
 * Holds the view a list item is bound to.
 */
public final class ItemHolder {
    public View itemView;
}
