/*
 * An empty class: it declares no fields or methods and has only the default constructor.
 */
package bitpit.launcher.analytics;

public class AnalyticsTarget {
}
