/*
 * Implements GestureRepository and declares no fields or methods of its own.
 */
package app.launcher;

public class LaunchTarget45 implements GestureRepository {
}
