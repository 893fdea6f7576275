/*
 * An interface with no methods, implemented by EventDispatcher.
 */
package app.launcher;

public interface EventSource {
}
