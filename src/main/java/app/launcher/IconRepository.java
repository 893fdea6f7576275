/*
 * An empty interface that declares no methods; IconRepositoryImpl implements it.
 */
package app.launcher;

public interface IconRepository {
}
