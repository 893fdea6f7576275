package app.launcher;

/**
 * A service reached through a binder.
 */
public interface RemoteService {
}
