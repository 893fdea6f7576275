/*
 * An empty class: it declares no fields or methods and has only the default constructor.
 */
package bitpit.launcher.play_store;

public class PlayStoreTarget {
}
