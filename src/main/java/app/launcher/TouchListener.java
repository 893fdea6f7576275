/*
 * Touch callbacks for down and move, where move returns a boolean, plus a switch that turns
 * dragging on or off.
 */
package app.launcher;

import android.view.MotionEvent;

public interface TouchListener {
    void onTouchDown(MotionEvent motionEvent);

    boolean onTouchMove(MotionEvent motionEvent);

    void setDragEnabled(boolean enabled);
}
