/*
 * An EventSource implementation that declares no members of its own.
 */
package app.launcher;

public class EventDispatcher implements EventSource {
}
