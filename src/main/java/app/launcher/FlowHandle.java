package app.launcher;

/**
 * The handle a SignalFlow reads its signals through.
 */
public class FlowHandle {
}
