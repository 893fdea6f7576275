package app.launcher;

/**
 * What a resource is requested by.
 */
public class RequestKey {
}
