/*
 * Supplies the ViewBehavior attached to the implementing object.
 */
package app.launcher;

public interface BehaviorHolder {
    ViewBehavior getBehavior();
}
