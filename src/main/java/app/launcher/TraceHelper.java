package app.launcher;

import androidx.tracing.Trace;

/**
 * Whether app tracing is on, and section names cut to the length Android's trace accepts.
 */
public final class TraceHelper {

    private static final int MAX_SECTION_NAME_LENGTH = 127;

    public static boolean isTracingEnabled() {
        return Trace.isEnabled();
    }

    public static String truncatedSectionName(String name) {
        // Longer names are cut, so a 200-character name keeps its first 127.
        return name.length() <= MAX_SECTION_NAME_LENGTH ? name : name.substring(0, MAX_SECTION_NAME_LENGTH);
    }
}
