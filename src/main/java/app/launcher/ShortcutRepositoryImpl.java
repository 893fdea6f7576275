/*
 * Implements ShortcutRepository without adding any fields or methods.
 */
package app.launcher;

public class ShortcutRepositoryImpl implements ShortcutRepository {
}
