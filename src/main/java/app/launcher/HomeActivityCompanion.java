package app.launcher;

/**
 * The companion of HomeActivity (HomeActivity.Companion).
 */
public final class HomeActivityCompanion {
}
