/*
 * Implements WidgetRepository with an empty body, since that interface declares no methods.
 */
package app.launcher;

public class WidgetRepositoryImpl implements WidgetRepository {
}
