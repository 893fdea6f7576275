package app.launcher;

/**
 * Marker type: RatePromptInfoImpl implements it, and RatePromptInfoSource returns it.
 */
public interface RatePromptInfo {
}
