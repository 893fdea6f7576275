package app.launcher;

import android.view.ViewGroup;

/**
 * The view group a settings screen's layout is placed in.
 */
public final class LayoutHost {
    public final ViewGroup container;

    public LayoutHost(ViewGroup container) {
        this.container = container;
    }
}
