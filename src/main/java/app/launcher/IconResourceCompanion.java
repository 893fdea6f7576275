package app.launcher;

/**
 * IconResource's companion object.
 */
public final class IconResourceCompanion {
}
