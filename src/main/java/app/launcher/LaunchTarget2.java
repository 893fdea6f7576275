/*
 * Implements DockRepository and declares no fields or methods of its own.
 */
package app.launcher;

public class LaunchTarget2 implements DockRepository {
}
