package app.launcher;

/**
 * A loaded resource.
 */
public interface Resource {
}
