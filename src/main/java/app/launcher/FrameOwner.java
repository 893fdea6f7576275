package app.launcher;

/**
 * Owner a keyed suspending call runs for.
 */
public class FrameOwner {
}
