/*
 * Float property accessor with two targets chosen by kind: kind 0 reads and writes a View's
 * elevation, and any other kind reads and writes a RubberBandLayout's overscroll.
 */
package app.launcher;

import android.view.View;

import bitpit.launcher.ui.RubberBandLayout;

public final class ViewValueAccessor extends FloatAccessor {

    public final int kind;

    public ViewValueAccessor(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final float get(Object obj) {
        switch (kind) {
            case 0:
                return ((View) obj).getElevation();
            default:
                return ((RubberBandLayout) obj).getOverscroll();
        }
    }

    @Override
    public final void setValue(Object obj, float value) {
        switch (kind) {
            case 0:
                ((View) obj).setElevation(value);
                return;
            default:
                RubberBandLayout layout = (RubberBandLayout) obj;
                layout.setOverscroll(value);
                // After setting overscroll, the layout is invalidated so it redraws with the new
                // value.
                layout.invalidate();
                return;
        }
    }
}
