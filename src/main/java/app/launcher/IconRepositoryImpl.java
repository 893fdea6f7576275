/*
 * Implements IconRepository, which declares no methods, and adds no members.
 */
package app.launcher;

public class IconRepositoryImpl implements IconRepository {
}
