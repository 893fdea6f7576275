/*
 * Implements LayoutRepository, which declares no methods, and adds no members.
 */
package app.launcher;

public class LayoutRepositoryImpl implements LayoutRepository {
}
