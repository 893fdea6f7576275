/*
 * Package monitor with no fields or methods of its own.
 */
package app.launcher;

public class PackageMonitor {
}
