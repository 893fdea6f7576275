/*
 * Implements WeatherRepository and declares no fields or methods of its own.
 */
package app.launcher;

public class LaunchTarget40 implements WeatherRepository {
}
