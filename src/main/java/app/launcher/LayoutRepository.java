/*
 * An empty interface that declares no methods; LayoutRepositoryImpl implements it.
 */
package app.launcher;

public interface LayoutRepository {
}
