/*
 * Holds a fixed, immutable default set of three short tag strings.
 */
package app.launcher;

import java.util.Set;

public abstract class Defaults {

    public static final Set<String> DEFAULT_TAGS =
            Set.of(
                    "nm", "r", "hd");
}
