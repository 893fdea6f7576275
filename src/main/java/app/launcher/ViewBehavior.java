package app.launcher;

/**
 * How a view behaves inside its parent.
 */
public class ViewBehavior {
}
