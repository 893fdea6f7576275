package app.launcher;

/**
 * The tracer a traced operation is given; tracing itself is judged by {@link TraceHelper}.
 */
public interface TraceProvider {
}
