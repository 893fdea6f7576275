package app.launcher;

/**
 * Anything that describes itself in an information string.
 */
public interface InformationSource {
    String getInformationString();
}
