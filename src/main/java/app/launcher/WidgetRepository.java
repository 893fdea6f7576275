/*
 * An interface that declares no methods, so implementing it requires nothing.
 */
package app.launcher;

public interface WidgetRepository {
}
