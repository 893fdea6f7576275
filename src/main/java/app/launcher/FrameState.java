package app.launcher;

/**
 * State a keyed suspending call carries.
 */
public class FrameState {
}
