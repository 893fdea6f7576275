package bitpit.launcher.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A layout whose content follows an overscroll distance, stretched like a rubber band: the children
 * are drawn shifted down by the overscroll, in pixels.
 */
public class RubberBandLayout extends FrameLayout {
    private float overscroll;

    public RubberBandLayout(Context context) {
        super(context);
    }

    public RubberBandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getOverscroll() {
        return overscroll;
    }

    /**
     * Stores the value without redrawing, so the new shift shows on the next draw.
     */
    public void setOverscroll(float overscroll) {
        this.overscroll = overscroll;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Save and restore confine the shift to the children, so anything drawn later is not
        // moved.
        int save = canvas.save();
        // Positive values move the children down and negative ones up; 40f draws them 40 px lower.
        // Only drawing moves, not touch hit areas.
        canvas.translate(0f, overscroll);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
