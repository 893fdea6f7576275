package app.launcher;

/**
 * Base of the launcher's configuration values.
 */
public abstract class Config {
}
