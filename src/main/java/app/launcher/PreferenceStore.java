/*
 * Declares an empty public class with no state or behaviour.
 */
package app.launcher;

public class PreferenceStore {
}
