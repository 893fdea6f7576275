package app.launcher;

/**
 * The state of a screen that lost its network connection.
 */
public final class NetworkError {
}
