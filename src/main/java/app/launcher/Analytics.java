package app.launcher;

/**
 * A collaborator the settings sections are given; the settings files call none of its members.
 */
public interface Analytics {
}
