/*
 * Implements BadgeRepository and declares no fields or methods of its own.
 */
package app.launcher;

public class LaunchTarget41 implements BadgeRepository {
}
