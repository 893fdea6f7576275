package app.launcher;

import android.view.View;

/**
 * Holds one item of a list: the view it is bound to.
 */
public class ItemHolder {
    public View itemView;
}
