/*
 * Implements ContactRepository and declares no fields or methods of its own.
 */
package app.launcher;

public class LaunchTarget3 implements ContactRepository {
}
